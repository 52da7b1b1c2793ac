package app.delegate;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.billing.SessionManager;

/**
 * The GraphService the ViewModels get (di.ServiceModule.provideRepository): logging out does not
 * call the wrapped manager's logout but clears its session, keeping the stored credentials only
 * while the session is still valid.
 */
public class SessionGraphServiceTest {

    private final List<String> calls = new ArrayList<>();

    private SessionManager manager(boolean sessionValid) {
        return (SessionManager) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {SessionManager.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("isSessionValid")) {
                        return sessionValid;
                    }
                    calls.add(method.getName() + (args == null ? "" : "(" + args[0] + ")"));
                    return null;
                });
    }

    @Test
    public void logoutClearsTheSessionKeepingCredentialsOnlyWhileValid() {
        new WindManagerDelegate(manager(true)).logout();
        new WindManagerDelegate(manager(false)).logout();
        assertEquals(List.of("clearSession(true)", "clearSession(false)"), calls);
    }
}
