/*
 * Walks through personal certification: it opens AuthSelectFra, taps the personal entry to reach
 * AuthFra, waits for that fragment's background thread, then drives the region pickers, the
 * category and service lists, the image pickers and the submit button, and checks texts, colors,
 * toasts and the rows the server stores. pickRegion answers the three picker dialogs, row and
 * rowText read RecyclerView items after a short idle, slots lists the certificate-slot names, and
 * pickImage answers the picker intent with a generated PNG. The tall screen qualifier matters
 * because row() reads view holders, which exist only for positions that are laid out.
 */
package com.dorrivik.slserve.ui.fragment.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.slserve.AppTestBase;
import com.dorrivik.slserve.R;
import com.dorrivik.slserve.ui.activity.ContainerActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Real-name certification through AuthSelectFra -> 个人认证 -> AuthFra against the stand-in server.
 */
@Config(qualifiers = "w360dp-h900dp")
public class AuthFraTest extends AppTestBase {

    /** Logs in, opens 个人认证 and waits until AuthFra has parsed city2.json. */
    private ContainerActivity openAuth() throws Exception {
        login();
        Bundle args = new Bundle();
        // uid "1" is what the stored certification is later checked to carry.
        args.putString("uid", "1");
        ContainerActivity select = startFragment(AuthSelectFra.class, args);
        click(select.findViewById(R.id.llPerson));
        // startNext returns the activity that the tap on llPerson started.
        ContainerActivity activity = (ContainerActivity) startNext(select);
        assertTrue(activity.getFragment() instanceof AuthFra);
        // The private field thread is read through reflection; join waits at most 10 seconds and
        // returns without error if the thread is still running, in which case the later picks see
        // no parsed regions.
        Field thread = AuthFra.class.getDeclaredField("thread");
        thread.setAccessible(true);
        ((Thread) thread.get(activity.getFragment())).join(10000);
        settle();
        return activity;
    }

    /** tvSite, then the province, city and district at these positions in the picker dialogs. */
    private static void pickRegion(ContainerActivity activity, int... choice) {
        click(activity.findViewById(R.id.tvSite));
        for (int index : choice) {
            // Each index is clicked in the most recently shown AlertDialog, and settle() lets the
            // next level's dialog appear; for example 0, 0, 0 gives 北京市北京市朝阳区 in the first test.
            shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
            settle();
        }
    }

    /** Where the server serves uploads from. */
    private static String files() {
        // Swaps "/api/" for "/files/" in the server's base address, so a base ending in /api/
        // gives the matching /files/ prefix for uploaded names such as upload1.jpg.
        return server.apiBase().replace("/api/", "/files/");
    }

    private static View row(ContainerActivity activity, int recycler, int position) {
        // let the next frames lay out the list
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = activity.findViewById(recycler);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // reading a row off screen fails here with a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(ContainerActivity activity, int recycler, int position) {
        return texts(row(activity, recycler, position)).get(0).getText().toString();
    }

    private static List<String> slots(ContainerActivity activity) {
        List<String> names = new ArrayList<>();
        RecyclerView list = activity.findViewById(R.id.ryZhengjian);
        // Each position goes through rowText, so each slot costs another 100 ms idle; the count
        // comes from the adapter, not from the visible children.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(rowText(activity, R.id.ryZhengjian, i));
        }
        return names;
    }

    /** Taps {@code view}, answers the started picker with a small red PNG and waits for the upload. */
    private static void pickImage(ContainerActivity activity, View view) throws Exception {
        // The storage and camera permissions are granted before the tap so the tap goes on to
        // start the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The same file name is reused in the cache dir, so each call overwrites the previous
        // image.
        File png = new File(activity.getCacheDir(), "pick.png");
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(view);
        // The tap must have started an activity for result; a null here fails with "no picker".
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no picker", picker);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // Delivers RESULT_OK with the PNG's file Uri as data, as a picker would return it.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        settle();
    }

    /** Waits until Glide shows a red picture (the uploaded one, fetched back from the server) in {@code view}. */
    private static void assertShowsRed(ImageView view) throws InterruptedException {
        // Polls up to 500 times with a 10 ms sleep each, so about 5 seconds plus the settle()
        // calls, stopping as soon as the centre pixel is red.
        for (int i = 0; i < 500 && !isRed(view.getDrawable()); i++) {
            Thread.sleep(10);
            settle();
        }
        assertTrue("the uploaded picture is not shown", isRed(view.getDrawable()));
    }

    private static boolean isRed(Drawable drawable) {
        // A missing drawable or one with no intrinsic size, such as an empty placeholder, counts
        // as not red yet.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0) {
            return false;
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        // Only the centre pixel is sampled, and the loose limits (red above 200, green and blue
        // below 60) accept a red that shifted slightly after compression.
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        return Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60;
    }

    @Test
    public void regionLoadsCategoriesAtMostThreeAndTheirServicesAddCertificateSlots() throws Exception {
        ContainerActivity activity = openAuth();
        TextView site = activity.findViewById(R.id.tvSite);
        RecyclerView categories = activity.findViewById(R.id.ryOne);
        RecyclerView services = activity.findViewById(R.id.ryTwo);
        // the seed offers 家具安装 only in 北京市/北京市/朝阳区
        pickRegion(activity, 0, 0, 0);
        assertEquals("北京市北京市朝阳区", site.getText().toString());
        // Six categories are offered for 北京市/北京市/朝阳区.
        assertEquals(6, categories.getAdapter().getItemCount());
        assertEquals("家电维修", rowText(activity, R.id.ryOne, 0));

        click(row(activity, R.id.ryOne, 0));
        TextView checked = texts(row(activity, R.id.ryOne, 0)).get(0);
        // A checked category row shows white text while an unchecked one keeps R.color.txt_66.
        assertEquals(Color.WHITE, checked.getCurrentTextColor());
        assertEquals(activity.getResources().getColor(R.color.txt_66),
                texts(row(activity, R.id.ryOne, 1)).get(0).getCurrentTextColor());
        assertEquals("空调维修", rowText(activity, R.id.ryTwo, 0));
        assertEquals(2, services.getAdapter().getItemCount());
        // 个人头像照 and 个人资质证照 are listed before any service is chosen.
        assertEquals("[个人头像照, 个人资质证照]", slots(activity).toString());

        // 空调维修 needs 电工证
        click(row(activity, R.id.ryTwo, 0));
        assertEquals("[个人头像照, 个人资质证照, 电工证]", slots(activity).toString());

        click(row(activity, R.id.ryOne, 1));
        // With categories 0, 1 and 2 checked, the service list holds the services of all three,
        // and 小型搬家 sits at position 4.
        click(row(activity, R.id.ryOne, 2));
        // 小型搬家 needs 行驶证 and 驾驶证
        assertEquals("小型搬家", rowText(activity, R.id.ryTwo, 4));
        click(row(activity, R.id.ryTwo, 4));
        assertEquals("[个人头像照, 个人资质证照, 电工证, 行驶证, 驾驶证]", slots(activity).toString());

        click(row(activity, R.id.ryOne, 3));
        // A fourth category is refused: the toast appears, row 3 keeps the unchecked color and the
        // service list stays at five.
        assertEquals("最多可以选择三种服务类别", lastToast());
        assertEquals(activity.getResources().getColor(R.color.txt_66),
                texts(row(activity, R.id.ryOne, 3)).get(0).getCurrentTextColor());
        assertEquals(5, services.getAdapter().getItemCount());
        screenshot(activity, "AuthFra");

        // unchecking 搬家 drops its service and the two slots
        click(row(activity, R.id.ryOne, 2));
        assertEquals(4, services.getAdapter().getItemCount());
        assertEquals("[个人头像照, 个人资质证照, 电工证]", slots(activity).toString());

        // another region starts over: no category, service or their slots stay chosen
        pickRegion(activity, 2, 0, 0);
        assertEquals("广东省广州市天河区", site.getText().toString());
        // 广东省广州市天河区 offers five categories, and the service list is emptied.
        assertEquals(5, categories.getAdapter().getItemCount());
        assertEquals(0, services.getAdapter().getItemCount());
        assertEquals("[个人头像照, 个人资质证照]", slots(activity).toString());
    }

    @Test
    public void submitChecksComeInOrder() throws Exception {
        ContainerActivity activity = openAuth();
        View submit = activity.findViewById(R.id.tvTijiao);
        // Each tap reports only the first missing field, so the toasts follow the order name, ID
        // number, region, category.
        click(submit);
        assertEquals("请输入姓名", lastToast());
        ((TextView) activity.findViewById(R.id.etName)).setText("张三");
        click(submit);
        assertEquals("请输入身份证号码", lastToast());
        ((TextView) activity.findViewById(R.id.etShenFen)).setText("110101199001011234");
        click(submit);
        assertEquals("请选择位置", lastToast());
        pickRegion(activity, 0, 0, 0);
        click(submit);
        assertEquals("请选择服务类别", lastToast());
        // None of the refused taps stored a certification.
        assertEquals(0, server.table("certifications").size());
    }

    @Test
    public void pickingAnIdImageUploadsItAndShowsIt() throws Exception {
        ContainerActivity activity = openAuth();
        ImageView front = activity.findViewById(R.id.riZhengmian);
        pickImage(activity, front);
        // the server keeps the compressed upload and serves it back
        HttpURLConnection connection = (HttpURLConnection) new URL(
                files() + "upload1.jpg").openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            assertTrue(in.read() >= 0);
        }
        assertShowsRed(front);
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void fullSubmitReachesTheServerAndOpensAuthOk() throws Exception {
        ContainerActivity activity = openAuth();
        ((TextView) activity.findViewById(R.id.etName)).setText("张三");
        ((TextView) activity.findViewById(R.id.etShenFen)).setText("110101199001011234");
        pickRegion(activity, 0, 0, 0);
        // 家电维修, 搬家 and 开锁 -> 空调维修, 小型搬家 and 开门锁: two rows of slots on a phone
        click(row(activity, R.id.ryOne, 0));
        click(row(activity, R.id.ryOne, 2));
        click(row(activity, R.id.ryOne, 3));
        for (int service : new int[]{0, 2, 3}) {
            click(row(activity, R.id.ryTwo, service));
        }
        pickImage(activity, activity.findViewById(R.id.riZhengmian));
        View submit = activity.findViewById(R.id.tvTijiao);
        click(submit);
        // The front ID image is uploaded but the back one is not, so submit names the back.
        assertEquals("请上传身份证反面", lastToast());
        pickImage(activity, activity.findViewById(R.id.riFanmian));
        List<String> slots = slots(activity);
        assertEquals("[个人头像照, 个人资质证照, 电工证, 行驶证, 驾驶证, 特种证]", slots.toString());
        // Each tap names the first empty slot in list order, then that slot is filled, so the
        // toasts run through all six names.
        for (int i = 0; i < slots.size(); i++) {
            click(submit);
            assertEquals("请上传" + slots.get(i), lastToast());
            pickImage(activity, row(activity, R.id.ryZhengjian, i));
        }
        assertShowsRed((ImageView) row(activity, R.id.ryZhengjian, 5).findViewById(R.id.ivImage));

        click(submit);
        assertEquals(1, server.table("certifications").size());
        JsonObject saved = server.table("certifications").get(0).getAsJsonObject();
        assertEquals("1", saved.get("uid").getAsString());
        assertEquals("0", saved.get("authType").getAsString());
        assertEquals("张三", saved.get("name").getAsString());
        assertEquals("北京市/北京市/朝阳区", saved.get("provinceCityDistrict").getAsString());
        // Category ids "1,3,4" match the rows 0, 2 and 3 tapped above, and service ids "11,31,41"
        // match the services tapped.
        assertEquals("1,3,4", saved.get("level1CategoryIds").getAsString());
        assertEquals("11,31,41", saved.get("level2CategoryIds").getAsString());
        // Uploads are numbered in the order they happen: front is 1, back is 2, and slots 0 to 5
        // are 3 to 8, so zzImage is slot 1 (个人资质证照, upload4) and specialCertificate is slot 5
        // (特种证, upload8).
        assertEquals(files() + "upload1.jpg", saved.get("zmImage").getAsString());
        assertEquals(files() + "upload4.jpg", saved.get("zzImage").getAsString());
        assertEquals(files() + "upload8.jpg", saved.get("specialCertificate").getAsString());
        assertEquals(AuthOk.class.getName(), nextFragment(activity));
        assertTrue(activity.isFinishing());
    }
}
