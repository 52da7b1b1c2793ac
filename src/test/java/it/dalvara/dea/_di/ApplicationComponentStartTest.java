/*
 * Checks that launching the app leaves an application component in ComponentsStoreKt whose getters
 * hand out working parts. It also checks that the dashboard model from the component's factory is
 * one kept object until DeaManager's log-out. Each test starts its own seeded stub server through
 * AppDriver and ends it, with the launched activities and the chat module, afterwards.
 */
package it.dalvara.dea._di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import it.dalvara.dea.AppDriver;
import it.dalvara.dea.common.Functions;
import it.dalvara.dea.view.dashboard.DashboardViewModel;
import it.dalvara.dea.view.topup.TopUpViewModel;

/** The app's start builds version A's component; its readers work through it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class ApplicationComponentStartTest {
  private AppDriver app;

  @Before
  public void setUp() throws Exception {
    // The server must exist and the base-URL setting must be set before launch(), so the app's
    // start reads this test's server.
    app = AppDriver.start();
  }

  @After
  public void tearDown() {
    // Ends the activities before the next test, so their screens stop observing process-wide state
    // that the next test starts from again.
    app.stop();
  }

  @Test
  public void startAssignsComponentAndReadersWorkThroughIt() throws Exception {
    // The component is read only after this launch, which runs the app's start on Wi-Fi with the
    // one-time screens marked seen.
    app.launch();
    assertEquals("Sim active", Functions.getSimStatusLabel("ACTIVE"));
    ApplicationComponent component = ComponentsStoreKt.getApplicationComponent();
    assertNotNull(component.getAnalyticsManager());
    assertNotNull(component.getTopUpViewModelFactory().create(TopUpViewModel.class));
  }

  /** DeaManager's log-out drops the dashboard model the component's factory keeps, then ends the session. */
  @Test
  public void deaManagerLogoutDropsTheKeptDashboardModel() throws Exception {
    app.launch();
    // The cast is needed for the deaManagerProvider field used below.
    DaggerApplicationComponent component = (DaggerApplicationComponent) ComponentsStoreKt.getApplicationComponent();
    DashboardViewModel kept = component.getDashboardViewModelFactory().create(DashboardViewModel.class);
    // Two create calls return one object: the factory keeps the model instead of making one per
    // call.
    assertSame(kept, component.getDashboardViewModelFactory().create(DashboardViewModel.class));
    component.deaManagerProvider.get().logout();
    // After logout the same call yields a different object, so the kept model was dropped.
    assertNotSame(kept, component.getDashboardViewModelFactory().create(DashboardViewModel.class));
  }
}
