/*
 * Drives the mine area's profile screens for a fresh logged-in user with a one-picture gallery:
 * editing name and avatar, real-name verification with a second document, and viewing and
 * recertifying that document. Each flow fills fields, taps the screen's buttons, and waits for
 * each upload's loading dialog and the success toast. It then checks the user record read back
 * with me().
 */
package com.evvatec.mvpart.xinjiang_subway.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.MainActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.CertificationInformationActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.PersonalInformationActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine.RecertificationActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.SelectPaymentMethodActivity;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.ride.VerifiedActivity;
import com.google.gson.JsonObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;

/** Editing the profile, real-name verification, viewing the certification, recertifying a document. */
public class ProfileScreensTest extends MineTestBase {
    @Test
    public void editsNameAndAvatar() throws Exception {
        String mobile = loggedIn();
        gallery(1);
        PersonalInformationActivity a = launch(PersonalInformationActivity.class);
        // Waiting here keeps the name typed below from being replaced by the auth answer.
        settled(); // the auth answer fills the name field again
        assertEquals(mobile, text(a, R.id.personal_information_phone_tv));
        assertEquals("未认证", text(a, R.id.personal_information_certification_tv));
        // The portrait tap picks the gallery's one picture; the name is typed while it uploads,
        // and uploaded waits for it before saving.
        click(a, R.id.personal_info_portrait);
        type(a, R.id.personal_info_name, "小新");
        uploaded();
        click(a, R.id.title_right_text);
        waitForToast("用户信息修改成功");
        JsonObject me = me();
        assertEquals("小新", me.get("name").getAsString());
        // Fetches the saved avatar URL to check the uploaded file is served as a PNG, like the
        // gallery picture.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(me.get("avatar").getAsString()).build()).execute()) {
            assertEquals("image/png", r.header("Content-Type"));
        }
        click(a, R.id.personal_information_certification_rl);
        assertEquals(VerifiedActivity.class.getName(), started(a));
    }

    @Test
    public void verifiesRealNameWithAStudentCard() throws Exception {
        loggedIn();
        gallery(1);
        VerifiedActivity a = launch(VerifiedActivity.class);
        // Submitting with nothing filled is refused with the name prompt first.
        click(a, R.id.verified_ok_btn);
        waitForToast("请填写真实姓名");
        type(a, R.id.verified_name_edt, "李四");
        type(a, R.id.verified_id_card_edt, "65010219900101123X");
        click(a, R.id.verified_other_document_ll);
        // pick(1) turns the picker's first wheel to its second entry, here 学生证, which ends as
        // otherAuth "1".
        pick(1);
        assertEquals("学生证", text(a, R.id.verified_other_document_tv));
        click(a, R.id.verified_cxsc_zj_iv);
        uploaded();
        click(a, R.id.verified_ok_btn);
        // With only the document photo uploaded, submit asks for the headshot photo.
        waitForToast("请选择高清免冠照片");
        click(a, R.id.verified_cxsc_mg_iv);
        uploaded();
        click(a, R.id.verified_ok_btn);
        waitForToast("认证提交成功");
        // A successful verification moves on to choosing a payment method.
        assertEquals(SelectPaymentMethodActivity.class.getName(), started(a));
        JsonObject me = me();
        assertEquals("1", me.get("hasAuth").getAsString());
        assertEquals("1", me.get("otherAuth").getAsString());
    }

    @Test
    public void showsTheCertificationAndRecertifiesAnotherDocument() throws Exception {
        // Sets the user up over the API with otherAuth "1", the student card, and marks the stored
        // login as authenticated.
        verified("1");
        gallery(1);
        CertificationInformationActivity c = launch(CertificationInformationActivity.class);
        waitFor(() -> text(c, R.id.certification_information_document_tv).equals("学生证"));
        assertEquals("张三", text(c, R.id.certification_information_name_tv));
        assertEquals(View.GONE, c.findViewById(R.id.certification_information_img_status_tv).getVisibility());
        click(c, R.id.certification_information_other_re_upload_tv);
        Intent next = waitForStarted(c);
        assertEquals(RecertificationActivity.class.getName(), next.getComponent().getClassName());

        // Launches the started intent by hand, so its extras reach RecertificationActivity.
        RecertificationActivity r = launch(RecertificationActivity.class, next);
        click(r, R.id.recertification_document_rl);
        // The same index here gives 军官证 rather than the student card, and it ends as otherAuth
        // "2".
        pick(1);
        assertEquals("军官证", text(r, R.id.recertification_document_tv));
        click(r, R.id.recertification_other_re_upload_tv);
        // Submitting before both photos are chosen is refused.
        waitForToast("请选择相应证件照片");
        click(r, R.id.recertification_cxsc_zj_iv);
        uploaded();
        click(r, R.id.recertification_cxsc_mg_iv);
        uploaded();
        click(r, R.id.recertification_other_re_upload_tv);
        waitForToast("修改提交成功");
        assertEquals(MainActivity.class.getName(), started(r));
        // The user record now holds the new document type.
        assertEquals("2", me().get("otherAuth").getAsString());
    }
}
