/*
 * Runs a list of operations one at a time, starting each one from the success callback of the one
 * before. The value of the last success is kept and handed to the caller's Result once the list is
 * exhausted. A failure, or an exception thrown from execute, ends the run with failure. stop halts
 * the running child and makes the next step finish with success.
 */
package it.midetra.talk.eime.core.foundations.async;

import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SequentialAsyncOperation extends AsyncOperation {
    private List<AsyncOperation> operations = null;
    private Result result = null;
    private boolean exclusiveExecution = true;
    /**
     * Separate from the base class flag of the same name; this is the flag that exclusive
     * execution checks.
     */
    private boolean isExecuting = false;
    private boolean stopped = false;
    private int operationCounter = 0;
    Object outputParameters = null;
    private AsyncOperation executingOperation = null;
    private final Object lock = new Object();

    public SequentialAsyncOperation(final AsyncOperation[] operations) {
        this(operations, true);
    }

    /**
     * Each child that succeeds synchronously calls back into this method before returning, so the
     * stack grows with every such child.
     */
    final void executeSingleOperation() {
        synchronized (lock) {
            if (stopped) {
                success();
                return;
            }
        }

        if (operations.size() == 0 || operationCounter >= operations.size()) {
            success();
            return;
        }
        // The counter advances before the child runs, so the recursive call from onSuccess picks
        // the next operation.
        AsyncOperation operation = operations.get(operationCounter++);
        synchronized (lock) {
            executingOperation = operation;
        }
        operation.setCreateThread(this.createThread());
        try {
            operation.execute(new Result() {
                @Override
                public void onFail(Object inputParameters) {
                    failure(inputParameters);
                }
                @Override
                public void onSuccess(Object inputParameters) {
                    outputParameters = inputParameters;
                    executeSingleOperation();
                }
            });
        } catch (Exception exception) {
            failure(null);
        }
    }

    /**
     * The Result is cleared after use, so only the first outcome of a run reaches the caller.
     */
    final synchronized void failure(Object inputParameters) {
        isExecuting = false;
        if (result != null) {
            result.failure(inputParameters);
            result = null;
        }
    }

    private void startExecution(Result result) {
        isExecuting = true;
        this.result = result;
        operationCounter = 0;
        synchronized (lock) {
            stopped = false;
        }
        executeSingleOperation();
    }

    private void success() {
        synchronized (this) {
            isExecuting = false;
            synchronized(this) {
                if (result != null) {
                    result.success(outputParameters);
                    result = null;
                }
            }
        }
    }

    @Override
    public void execute(Result result) {
        // In exclusive mode a second call during a run fails at once and the first run continues.
        // Otherwise the run restarts from the first operation, and the earlier Result is replaced
        // without being called.
        if (exclusiveExecution) {
            if (!isExecuting) {
                startExecution(result);
            } else if (result != null) {
                result.failure(null);
            }
        } else {
            startExecution(result);
        }
    }

    @Override
    public void reset() {
    }

    @Override
    public void stop() {
        synchronized (lock) {
            if (executingOperation != null) {
                executingOperation.stop();
            }
            stopped = true;
        }
    }

    public SequentialAsyncOperation(AsyncOperation[] operations, boolean exclusiveExecution) {
        this.operations = new ArrayList<>();
        Collections.addAll(this.operations, operations);
        this.exclusiveExecution = exclusiveExecution;
    }

    public SequentialAsyncOperation(List<AsyncOperation> operations) {
        this(operations, true);
    }

    public SequentialAsyncOperation(List<AsyncOperation> operations, boolean exclusiveExecution) {
        if (!ErrorManager.check(operations != null)) {
            return;
        }
        // The list is kept as given, not copied, so later changes to it affect the next run.
        this.operations = operations;
        this.exclusiveExecution = exclusiveExecution;
    }
}
