package it.midetra.talk.eime.core.foundations.queue.classic;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Feeder class for ExecutionQueueInterface interface. It's responsible of storing and feeding the implementor queue.
 * 
 * 
 */
public class ExecutionQueueFeeder
{
	private List<ExecutionQueueInterface.QueueElement> accumulator = new LinkedList<ExecutionQueueInterface.QueueElement>();

	/**
	 * Points at either buffer or accumulator. add, remove, clear and invalidate act on whichever
	 * list it currently points at.
	 */
	private List<ExecutionQueueInterface.QueueElement> activeBuffer;

	private List<ExecutionQueueInterface.QueueElement> buffer = new LinkedList<ExecutionQueueInterface.QueueElement>();

	private Collection output;

	private EventsListener listener = null;

	/**
	 * Initializes a new instance of the class
	 * 
	 * @param output
	 *            where all the elements stored in the feeder will be later inserted.
	 */
	public ExecutionQueueFeeder(Collection output)
	{
		// The feeder starts in execution mode, writing straight into buffer.
		this.activeBuffer = this.buffer;
		this.output = output;
	}

	/**
	 * Flush all elements from the accumulator into the feeder.
	 */
	private void flushAccumulator()
	{
		if (this.accumulator.size() == 0)
			return;

		// Accumulated elements are appended after the buffered ones, keeping arrival order.
		this.buffer.addAll(accumulator);
		this.accumulator.clear();
	}

	/**
	 * Start the accumulation of new elements in order not to disturb existing elements execution.
	 */
	public synchronized void accumulate()
	{
		// From now on new elements go into accumulator, leaving the elements already in buffer
		// untouched.
		this.activeBuffer = this.accumulator;
	}

	/**
	 * The function deletes all the elements from the active list.
	 */
	public synchronized void clear()
	{
		this.activeBuffer.clear();
	}

	/**
	 * Add an element to the feeder.
	 * 
	 * @param value
	 *            the {@link ExecutionQueueInterface.QueueElement} object to be added.
	 */
	public synchronized void add(ExecutionQueueInterface.QueueElement value)
	{
		this.activeBuffer.add(value);
	}

	/**
	 * Moves an element from the feeder to the output.
	 */
	public synchronized void feed()
	{
		// The accumulator is merged before taking the head, so any feed, even during accumulation,
		// moves accumulated elements into buffer.
		this.flushAccumulator();
		if (!this.buffer.isEmpty())
		{
			// Moves exactly one element per call, the head of buffer. When nothing is left, the
			// listener is told instead.
			this.output.add(this.buffer.get(0));
			this.buffer.remove(0);
		}
		else if (listener != null)
			listener.onBufferEmpty();
	}

	/**
	 * Indicates items stored in the accumulator list.
	 * 
	 * @return the number of items in the accumulator.
	 */
	public synchronized long getAccumulatorCount()
	{
		return this.accumulator.size();
	}

	/**
	 * Indicates items stored in the buffered list.
	 * 
	 * @return the number of items in the buffer.
	 */
	public synchronized long getBufferedCount()
	{
		return this.buffer.size();
	}

	/**
	 * Invalidate the elements of the given class in the active list.
	 * 
	 * @param theClass
	 *            the class to be invalidated.
	 */
	public synchronized void invalidate(Class theClass)
	{
		for (ExecutionQueueInterface.QueueElement element : this.activeBuffer)
			if (element.getClass().equals(theClass))
				element.invalidate();
	}

	/**
	 * Indicates if the accumulator and the buffer are empty.
	 * 
	 * @return true if are empty.
	 */
	public synchronized boolean isEmpty()
	{
		return this.buffer.isEmpty() && this.accumulator.isEmpty();
	}

	/**
	 * Removes an element from the active list.
	 * 
	 * @param value
	 *            the element to be removed
	 */
	public synchronized void remove(ExecutionQueueInterface.QueueElement value)
	{
		this.activeBuffer.remove(value);
	}

	/**
	 * Prepares all elements in accumulator for execution and return to execution mode.
	 * 
	 */
	public synchronized void rid()
	{
		// Merges pending elements, then switches add/remove/clear back to buffer.
		this.flushAccumulator();
		this.activeBuffer = this.buffer;
	}

	/**
	 * Sets the {@link EventsListener} interface.
	 * 
	 * @param listener
	 *            the {@link EventsListener} to be set.
	 */
	public void setEventsListener(EventsListener listener)
	{
		// The listener may be null, in which case feed just does nothing on an empty buffer.
		this.listener = listener;
	}

	/**
	 * Indicates elements stored into the feeder.
	 * 
	 * @return the number of items stored.
	 */
	public synchronized int size()
	{
		return this.accumulator.size() + this.buffer.size();
	}

	/**
	 * Events listener for feeder activities.
	 * 
	 * 
	 */
	public interface EventsListener
	{
		void onBufferEmpty();
	}
}
