// Checks the stand-ins in stubs/java do their work under Robolectric: charts draw and select,
// SQLCipher's export copies a plain database, the review flow and Firebase sign-in complete, fused
// location follows the platform provider, the cropper writes a crop, the map fragment answers and
// draws, and the in-memory Realm stores, queries, rolls back and migrates.
package standins;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.*;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.gms.location.*;
import com.google.android.play.core.review.*;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.theartofdev.edmodo.cropper.CropImageView;

import androidx.fragment.app.FragmentActivity;
import android.widget.FrameLayout;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import io.realm.*;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmModule;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StandInsTest {
    private Context ctx() { return RuntimeEnvironment.getApplication(); }

    private Bitmap render(View v, int w, int h) {
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, w, h);
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    @Test public void lineChartDrawsAndSelects() {
        LineChart chart = new LineChart(ctx());
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < 10; i++) entries.add(new Entry(i + 1, (i % 3) * 10));
        LineDataSet set = new LineDataSet(entries, "");
        set.setColor(Color.RED);
        set.setLineWidth(4f);
        set.setDrawValues(false);
        chart.setData(new LineData(set));
        chart.getDescription().setEnabled(false);
        chart.getAxisRight().setAxisMinimum(0f);
        chart.getAxisLeft().setAxisMinimum(0f);
        chart.getXAxis().setAxisMinimum(0.5f);
        chart.getXAxis().setAxisMaximum(10.5f);
        chart.setVisibleXRangeMaximum(1f);
        chart.setVisibleXRangeMinimum(7f);
        chart.moveViewToX(10f);
        Bitmap b = render(chart, 400, 300);
        int red = 0;
        for (int x = 0; x < 400; x++) for (int y = 0; y < 300; y++) if (b.getPixel(x, y) == Color.RED) red++;
        assertTrue("line drawn: " + red, red > 100);
        final AtomicReference<Entry> picked = new AtomicReference<>();
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            public void onValueSelected(Entry e, Highlight h) { picked.set(e); }
            public void onNothingSelected() { picked.set(null); }
        });
        long t = SystemClock.uptimeMillis();
        chart.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 395, 150, 0));
        chart.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 395, 150, 0));
        assertNotNull(picked.get());
        assertEquals(10f, picked.get().getX(), 0.01f);
    }

    @Test public void pieChartDrawsSlices() {
        PieChart chart = new PieChart(ctx());
        PieDataSet set = new PieDataSet(new ArrayList<PieEntry>(), "");
        set.addEntry(new PieEntry(1f, ""));
        set.addEntry(new PieEntry(3f, ""));
        set.setColors(Arrays.asList(Color.BLUE, Color.GREEN));
        chart.setData(new PieData(set));
        chart.setRotationAngle(0f);
        chart.setHoleRadius(50f);
        chart.getDescription().setEnabled(false);
        Bitmap b = render(chart, 200, 200);
        // 0..90 deg blue (lower right), rest green; hole white in the centre
        assertEquals(Color.BLUE, b.getPixel(100 + 60, 100 + 60));
        assertEquals(Color.GREEN, b.getPixel(100 - 60, 100 - 60));
        assertEquals(Color.WHITE, b.getPixel(100, 100));
    }

    @Test public void sqlcipherExportAndFactory() {
        Context c = ctx();
        File plain = c.getDatabasePath("plain.db");
        plain.getParentFile().mkdirs();
        android.database.sqlite.SQLiteDatabase p = android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(plain, null);
        p.execSQL("CREATE TABLE t (id INTEGER PRIMARY KEY, name TEXT)");
        p.execSQL("CREATE INDEX t_name ON t(name)");
        p.execSQL("INSERT INTO t (name) VALUES ('a'), ('b''s')");
        p.setVersion(7);
        p.close();
        File enc = c.getDatabasePath("plain_encrypted.db");
        net.sqlcipher.database.SQLiteDatabase.loadLibs(c);
        net.sqlcipher.database.SQLiteDatabase old = net.sqlcipher.database.SQLiteDatabase.openOrCreateDatabase(plain.getAbsolutePath(), (String) null, (net.sqlcipher.database.SQLiteDatabase.CursorFactory) null);
        old.rawExecSQL(String.format("ATTACH DATABASE '%s' AS encrypted KEY '%s'", enc.getAbsolutePath(), "k'ey"));
        old.rawExecSQL("SELECT sqlcipher_export('encrypted')");
        old.rawExecSQL("DETACH DATABASE encrypted");
        int v = old.getVersion();
        old.close();
        net.sqlcipher.database.SQLiteDatabase n = net.sqlcipher.database.SQLiteDatabase.openOrCreateDatabase(enc.getAbsolutePath(), new byte[]{1, 2}, null);
        n.setVersion(v);
        n.close();
        android.database.sqlite.SQLiteDatabase check = android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(enc, null);
        Cursor cur = check.rawQuery("SELECT name FROM t ORDER BY id", null);
        assertEquals(2, cur.getCount());
        cur.moveToLast();
        assertEquals("b's", cur.getString(0));
        cur.close();
        assertEquals(7, check.getVersion());
        check.close();

        SupportSQLiteOpenHelper helper = new net.sqlcipher.database.SupportFactory(new byte[]{1}).create(
                SupportSQLiteOpenHelper.Configuration.builder(c).name("room.db").callback(new SupportSQLiteOpenHelper.Callback(1) {
                    public void onCreate(SupportSQLiteDatabase db) { db.execSQL("CREATE TABLE x (a TEXT)"); }
                    public void onUpgrade(SupportSQLiteDatabase db, int o, int nn) { }
                }).build());
        helper.getWritableDatabase().execSQL("INSERT INTO x VALUES ('z')");
        Cursor x = helper.getReadableDatabase().query("SELECT a FROM x");
        assertTrue(x.moveToFirst());
        assertEquals("z", x.getString(0));
        x.close();
        helper.close();
    }

    @Test public void reviewFlowCompletes() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        final ReviewManager m = ReviewManagerFactory.create(a);
        final boolean[] done = new boolean[1];
        m.requestReviewFlow().addOnCompleteListener(task -> {
            assertTrue(task.isSuccessful());
            m.launchReviewFlow(a, task.getResult()).addOnCompleteListener(t2 -> done[0] = true);
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done[0]);
    }

    @Test public void firebase() {
        FirebaseApp app = FirebaseApp.initializeApp(ctx(), new FirebaseOptions.Builder().setApplicationId("1:2:android:3").build(), "X" + System.nanoTime());
        assertTrue(FirebaseApp.getApps(ctx()).contains(app));
        final boolean[] ok = new boolean[1];
        FirebaseAuth.getInstance(app).signInAnonymously().addOnCompleteListener(task -> ok[0] = task.isSuccessful());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ok[0]);
        assertNotNull(FirebaseAuth.getInstance(app).getCurrentUser());
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "x");
        FirebaseAnalytics.getInstance(ctx()).logEvent("select_content", bundle);
        java.util.List<FirebaseAnalytics.LoggedEvent> events = FirebaseAnalytics.getInstance(ctx()).getLoggedEvents();
        assertEquals("x", events.get(events.size() - 1).params.getString("item_id"));
        assertSame(FirebaseAnalytics.getInstance(ctx()), com.google.firebase.analytics.ktx.AnalyticsKt.getAnalytics(com.google.firebase.ktx.Firebase.INSTANCE));
    }

    @Test public void fusedLocation() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        LocationRequest r = LocationRequest.create();
        r.setInterval(10000); r.setFastestInterval(0); r.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        final AtomicReference<Location> got = new AtomicReference<>();
        LocationServices.getFusedLocationProviderClient(a).requestLocationUpdates(r, new LocationCallback() {
            @Override public void onLocationResult(LocationResult result) { got.set(result.getLastLocation()); }
        }, Looper.getMainLooper());
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(45); l.setLongitude(9); l.setAccuracy(5); l.setTime(System.currentTimeMillis()); l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(l);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(got.get());
        assertEquals(45.0, got.get().getLatitude(), 1e-9);
    }

    @Test public void cropper() throws Exception {
        File f = new File(ctx().getCacheDir(), "img.png");
        Bitmap src = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        src.eraseColor(Color.RED);
        try (FileOutputStream os = new FileOutputStream(f)) { src.compress(Bitmap.CompressFormat.PNG, 100, os); }
        CropImageView v = new CropImageView(ctx());
        v.setFixedAspectRatio(true);
        final Object[] res = new Object[2];
        v.setOnSetImageUriCompleteListener((view, uri, error) -> res[0] = error == null ? "ok" : error);
        v.setOnCropImageCompleteListener((view, result) -> res[1] = result);
        v.setImageUriAsync(Uri.fromFile(f));
        for (int i = 0; i < 100 && res[0] == null; i++) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle(); }
        assertEquals("ok", res[0]);
        v.setRotatedDegrees(90);
        v.saveCroppedImageAsync(v.getImageUri());
        for (int i = 0; i < 100 && res[1] == null; i++) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle(); }
        assertNull(((CropImageView.CropResult) res[1]).getError());
        Bitmap out; try (java.io.FileInputStream in = new java.io.FileInputStream(f)) { out = BitmapFactory.decodeStream(in); }
        assertEquals(20, out.getWidth());
        assertEquals(20, out.getHeight());
    }

    @Test public void mapFragment() {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout root = new FrameLayout(a);
        root.setId(View.generateViewId());
        a.setContentView(root);
        SupportMapFragment f = SupportMapFragment.newInstance();
        a.getSupportFragmentManager().beginTransaction().add(root.getId(), f).commitNow();
        final GoogleMap[] map = new GoogleMap[1];
        f.getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(map[0]);
        map[0].moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(41.96, 12.51), 17f));
        assertEquals(17f, map[0].getCameraPosition().zoom, 0f);
        Marker m = map[0].addMarker(new MarkerOptions().position(new LatLng(41.9601, 12.5101)).title("t"));
        m.setIcon(BitmapDescriptorFactory.fromBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        map[0].getUiSettings().setZoomControlsEnabled(true);
        try { map[0].setMyLocationEnabled(true); fail(); } catch (SecurityException expected) { }
        View v = f.getView();
        v.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 300, 300);
        Bitmap b = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
    }

    public static class Ch extends RealmObject {
        @PrimaryKey private String address;
        private String type;
        public Ch() {}
        public Ch(String a, String t) { address = a; type = t; }
        public String getType() { return type; }
        public void setType(String t) { type = t; }
    }

    public static class Msg extends RealmObject {
        @PrimaryKey private String identifier;
        private Ch channel;
        private Date sendDate;
        private String state;
        private Integer notificationId;
        public Msg() {}
        public Msg(String id, Ch c, long d, String s) { identifier = id; channel = c; sendDate = new Date(d); state = s; }
        public String getIdentifier() { return identifier; }
        public String getState() { return state; }
        public void setState(String s) { state = s; }
        public Integer getNotificationId() { return notificationId; }
    }

    @RealmModule(classes = {Ch.class, Msg.class})
    public static class Mod {}

    @Test public void realmInMemory() {
        Realm.init(ctx());
        RealmConfiguration conf = new RealmConfiguration.Builder().name("x.realm").schemaVersion(1).modules(new Mod()).build();
        Realm r = Realm.getInstance(conf);
        assertTrue(new File(conf.getPath()).exists());
        r.beginTransaction();
        Ch c1 = new Ch("a1", "DEA");
        r.copyToRealmOrUpdate(new Msg("m1", c1, 100, "SENT"));
        r.copyToRealmOrUpdate(new Msg("m2", c1, 300, "REMOVING"));
        r.copyToRealmOrUpdate(new Msg("m3", new Ch("a2", "OTHER"), 200, "SENT"));
        r.commitTransaction();
        assertEquals(2, r.where(Ch.class).count());
        assertEquals(2, r.where(Msg.class).equalTo("channel.address", "a1").count());
        RealmResults<Msg> res = r.where(Msg.class).notEqualTo("state", "REMOVING").sort("sendDate", Sort.DESCENDING).findAll();
        assertEquals("m3", res.get(0).getIdentifier());
        assertEquals(2, r.where(Msg.class).beginGroup().equalTo("channel.type", "OTHER").or().equalTo("state", "REMOVING").endGroup().count());
        r.beginTransaction();
        r.where(Msg.class).equalTo("identifier", "m1").findFirst().setState("READ");
        r.where(Msg.class).equalTo("identifier", "m3").findFirst().deleteFromRealm();
        r.cancelTransaction();
        assertEquals("SENT", r.where(Msg.class).equalTo("identifier", "m1").findFirst().getState());
        assertEquals(3, r.where(Msg.class).count());
        File copy = new File(conf.getRealmDirectory(), "copy.realm");
        r.writeEncryptedCopyTo(copy, new byte[64]);
        r.close();
        RealmConfiguration conf2 = new RealmConfiguration.Builder().name("copy.realm").schemaVersion(2).encryptionKey(new byte[64]).modules(new Mod())
                .migration((realm, oldVersion, newVersion) -> realm.getSchema().get("Msg").addField("notificationId", Integer.class)
                        .transform(obj -> obj.setInt("notificationId", 7))).build();
        Realm e = Realm.getInstance(conf2);
        assertEquals(Integer.valueOf(7), e.where(Msg.class).findFirst().getNotificationId());
        e.close();
        assertTrue(Realm.deleteRealm(conf2));
    }
}
