/*
 * Drives the authentication screens end to end under Robolectric. Each test seeds accounts through
 * call, builds the activity, types into its fields and clicks, then waits with await until session
 * values appear in Hawk or the expected text shows in the window. Social flows go through signIn,
 * which fills the SignInActivity the host opened and feeds its result back to the host. Country
 * choices are made with pickCountry, which first needs the CountryViewModel list to be loaded.
 * Screens that open the next screen after a success delay are checked with assertOpens, which
 * advances the main looper 2 s before reading the started intent.
 */
package com.drasalio.bethlehem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasalio.bethlehem.controller.activities.auth.ForgotActivity;
import com.drasalio.bethlehem.controller.activities.auth.LoginActivity;
import com.drasalio.bethlehem.controller.activities.auth.ProfileActivity;
import com.drasalio.bethlehem.controller.activities.auth.RegisterActivity;
import com.drasalio.bethlehem.controller.activities.auth.ResetActivity;
import com.drasalio.bethlehem.controller.activities.auth.SocialMediaRegisterActivity;
import com.drasalio.bethlehem.controller.activities.other.MainActivity;
import com.drasalio.bethlehem.controller.adapters.CountryAdapter;
import com.drasalio.bethlehem.controller.viewModels.CountryViewModel;
import com.drasalio.bethlehem.helpers.BaseFragment;
import com.drasalio.bethlehem.helpers.Constants;
import com.drasalio.bethlehem.models.Country;
import com.drasalio.bethlehem.models.User;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import signin.SignInActivity;

/** Login, social login, register, social register, forgot/reset and profile, and their field rules. */
public class AuthTest extends AppTest {

    /**
     * Registers through call first, so the second click fails only on the password and the third
     * succeeds. One login screen is reused for all three clicks.
     */
    @Test
    public void loginChecksFieldsShowsWrongPasswordAndStoresSession() {
        String email = email();
        call("Register", "name", "Ana Lee", "email", email, "mobile", "0599", "password", "secret1", "country", "1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText mail = login.findViewById(R.id.email), password = login.findViewById(R.id.password);
        // With both fields empty, the click must mark the e-mail field with the empty_field error.
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals(login.getString(R.string.empty_field), mail.getError());

        mail.setText(email);
        password.setText("wrong");
        login.findViewById(R.id.btnLogin).performClick();
        // The rejected login shows its message in the window and must leave is_login unset, so
        // reading it gives the default false.
        await(() -> texts(login.getWindow().getDecorView()).contains("Wrong e-mail or password"));
        assertFalse(Hawk.get("is_login", false));

        password.setText("secret1");
        login.findViewById(R.id.btnLogin).performClick();
        // A good login stores is_login, the User, its id under user_id and a non-empty user_token.
        // The id check ties user_id to the stored User.
        await(() -> Hawk.get("is_login", false));
        assertEquals(email, Hawk.<User>get("user").getEmail());
        assertEquals(Hawk.<User>get("user").getId(), (int) Hawk.get("user_id"));
        assertFalse(Hawk.<String>get("user_token").isEmpty());
        // The main screen opens only after the success delay, which assertOpens lets pass.
        assertOpens(login, MainActivity.class);
    }

    @Test
    public void facebookAndGoogleButtonsLogInTheSocialAccounts() {
        // Runs the same flow for both buttons, each with a fresh e-mail so the two accounts
        // differ.
        for (int button : new int[]{R.id.btnFacebook, R.id.btnGoogle}) {
            String email = email();
            // auth_type 1 pairs with Facebook and 3 with Google, matching the extras the register
            // test reads.
            String type = button == R.id.btnFacebook ? "1" : "3";
            // The account is created with the auth_id that signInId gives for this e-mail, so the
            // id the sign-in screen returns matches it.
            JsonObject user = call("socialMediaRegister", "fullname", "Sam Kay", "email", email, "mobile", "0599",
                    "country", "1", "auth_id", signInId(email), "auth_type", type).getAsJsonObject("user_details");
            // Clears the flag left by the first pass. Without this, the await below would pass at
            // once for the second button.
            Hawk.delete("is_login");
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            login.findViewById(button).performClick();
            // Completes the sign-in screen the button opened and hands its result to the login
            // screen.
            signIn(login, email, "Sam Kay");
            await(() -> Hawk.get("is_login", false));
            // The stored user_id must equal the id from the registration above, which shows the
            // social account was found.
            assertEquals(user.get("id").getAsInt(), (int) Hawk.get("user_id"));
            assertOpens(login, MainActivity.class);
        }
    }

    /**
     * Fills every field, then shows two picker cases: the country field stays empty when no row
     * matches, and it is set to Jordan when one does. Only then is the terms rule tried.
     */
    @Test
    public void registerNeedsTermsThenStoresSessionWithPickedCountry() {
        String email = email();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        fill(register, R.id.firstName, "Ana", R.id.lastName, "Lee", R.id.email, email, R.id.mobile, "0599",
                R.id.password, "secret1", R.id.confirmPassword, "secret1");
        pickCountry(register, "none chosen");
        assertEquals("", ((TextView) register.findViewById(R.id.country)).getText().toString());
        pickCountry(register, "Jordan");
        assertEquals("Jordan", ((TextView) register.findViewById(R.id.country)).getText().toString());

        // Terms are still unchecked, so this click must only show must_agree_policy. Idling the
        // main looper lets the posted message reach the window.
        register.findViewById(R.id.btnRegister).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(register.getWindow().getDecorView()).contains(register.getString(R.string.must_agree_policy)));

        ((CheckBox) register.findViewById(R.id.terms)).setChecked(true);
        register.findViewById(R.id.btnRegister).performClick();
        // Checked terms let the request through. The stored name is first and last name joined by
        // one space, so Ana plus Lee gives Ana Lee.
        await(() -> Hawk.get("is_login", false));
        User user = Hawk.get("user");
        assertEquals("Ana Lee", user.getName());
        // Picking Jordan is expected to store country id 2.
        assertEquals(2, user.getCountry());
        // Logging in with the same password through call proves the account exists on the server
        // side, not only in Hawk.
        assertTrue(call("userLogin", "username", email, "password", "secret1").get("Success").getAsBoolean());
        assertOpens(register, MainActivity.class);
    }

    /**
     * Register's own social buttons do not log in. They open SocialMediaRegisterActivity with the
     * sign-in data as extras.
     */
    @Test
    public void socialButtonsOfRegisterOpenCompletionThatRegisters() {
        String email = email();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.findViewById(R.id.btnGoogle).performClick();
        // The g prefix keeps the Google account's e-mail apart from the Facebook one below.
        signIn(register, "g" + email, "Gil Ray");
        // signIn has already taken the sign-in intent off the queue, so the next started intent is
        // the completion screen that Google leads to.
        Intent google = shadowOf(register).getNextStartedActivity();
        assertEquals(3, google.getIntExtra("auth_type", 0));
        assertEquals("g" + email, google.getStringExtra("email"));

        register.findViewById(R.id.btnFacebook).performClick();
        signIn(register, email, "Sam Kay");
        // The Facebook result leads to the same completion screen, with auth_type 1 and the
        // numeric id from signInId as auth_id.
        Intent facebook = started(register, SocialMediaRegisterActivity.class);
        assertEquals(1, facebook.getIntExtra("auth_type", 0));
        assertEquals(signInId(email), facebook.getStringExtra("auth_id"));

        // The completion screen is built from the very intent Register sent, so it shows the
        // signed-in name and e-mail and the Facebook label.
        SocialMediaRegisterActivity complete = Robolectric.buildActivity(SocialMediaRegisterActivity.class, facebook).setup().get();
        String shown = texts(complete.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Sam Kay") && shown.contains(email) && shown.contains(complete.getString(R.string.register_by_facebook)));
        // Only mobile, country and terms are left for the user to fill; name and e-mail come from
        // the extras.
        fill(complete, R.id.mobile, "0598");
        pickCountry(complete, "Egypt");
        ((CheckBox) complete.findViewById(R.id.terms)).setChecked(true);
        complete.findViewById(R.id.btnRegister).performClick();
        await(() -> Hawk.get("is_login", false));
        // Egypt is expected to be stored as country 3, as the profile test also relies on.
        assertEquals(3, Hawk.<User>get("user").getCountry());
        assertEquals("0598", Hawk.<User>get("user").getMobile());
        // A social login with the same id and type 1 succeeds afterwards, so the pairing was kept.
        assertTrue(call("socialMediaLogin", "auth_id", signInId(email), "auth_type", "1").get("Success").getAsBoolean());
        assertOpens(complete, MainActivity.class);
    }

    @Test
    public void forgotSendsCodeAndResetChangesPassword() {
        String email = email();
        call("Register", "name", "Ana Lee", "email", email, "mobile", "0599", "password", "secret1", "country", "1");
        ForgotActivity forgot = Robolectric.buildActivity(ForgotActivity.class).setup().get();
        fill(forgot, R.id.email, email);
        forgot.findViewById(R.id.btnReset).performClick();
        await(() -> texts(forgot.getWindow().getDecorView()).contains("A reset code was sent"));
        // assertOpens returns the intent, so the reset screen can be built from it.
        Intent next = assertOpens(forgot, ResetActivity.class);

        ResetActivity reset = Robolectric.buildActivity(ResetActivity.class, next).setup().get();
        assertEquals(email, ((EditText) reset.findViewById(R.id.email)).getText().toString());
        // The reset code for this e-mail is read through backend.resetCode.
        fill(reset, R.id.code, backend.resetCode(email), R.id.password, "newpass2", R.id.confirmPassword, "newpass2");
        reset.findViewById(R.id.btnReset).performClick();
        await(() -> texts(reset.getWindow().getDecorView()).contains("Password changed"));
        assertOpens(reset, LoginActivity.class);
        assertTrue(call("userLogin", "username", email, "password", "newpass2").get("Success").getAsBoolean());
        // The old password must now fail, showing the change replaced it.
        assertFalse(call("userLogin", "username", email, "password", "secret1").get("Success").getAsBoolean());
    }

    @Test
    public void profileFromMoreTabShowsAndSavesTheUser() {
        String email = email();
        login(call("Register", "name", "Ana Lee", "email", email, "mobile", "0599", "password", "secret1", "country", "3"));

        // tab returns the main screen switched to the More tab, whose profile row opens
        // ProfileActivity.
        MainActivity main = tab(R.id.bottom_more);
        main.findViewById(R.id.profile).performClick();
        Intent next = started(main, ProfileActivity.class);

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, next).setup().get();
        TextView country = profile.findViewById(R.id.country);
        // The country name arrives only after the countries load, so it is awaited; id 3 shows as
        // Egypt.
        await(() -> country.getText().toString().equals("Egypt"));
        // Applying the picker with no matching row must keep the country already shown, unlike
        // register, where the field stayed empty.
        pickCountry(profile, "none chosen");
        assertEquals("Egypt", country.getText().toString());
        String shown = texts(profile.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Ana Lee") && shown.contains(email) && shown.contains("0599"));
        // Mobile and e-mail are left alone; only the name and the two password fields change.
        fill(profile, R.id.name, "Ana Kay", R.id.password, "secret2", R.id.confirmPassword, "secret2");
        profile.findViewById(R.id.btnSave).performClick();
        await(() -> Hawk.<User>get("user").getName().equals("Ana Kay"));
        // Saving must not change the country, and the new password is checked by a fresh login.
        assertEquals(3, Hawk.<User>get("user").getCountry());
        assertTrue(call("userLogin", "username", email, "password", "secret2").get("Success").getAsBoolean());
    }

    @Test
    public void activityFieldChecks() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText edit = new EditText(a), other = new EditText(a);
        TextView text = new TextView(a);
        // An EditText of spaces counts as empty and gets empty_field. Text typed afterwards clears
        // the error back to null.
        edit.setText("  ");
        assertFalse(a.isNotEmpty(edit));
        assertEquals(a.getString(R.string.empty_field), edit.getError());
        edit.setText("x");
        assertTrue(a.isNotEmpty(edit));
        assertNull(edit.getError());
        // A TextView is not trimmed: empty text fails but two spaces pass, unlike the EditText
        // above.
        assertFalse(a.isNotEmpty(text));
        text.setText("  ");
        assertTrue(a.isNotEmpty(text));

        // The e-mail check marks the field with invalid_email for an address without a domain,
        // such as ana@.
        edit.setText("ana@mail.test");
        assertTrue(a.isValidEmail(edit));
        edit.setText("ana@");
        assertFalse(a.isValidEmail(edit));
        assertEquals(a.getString(R.string.invalid_email), edit.getError());

        // Passwords are compared after trimming, so the leading and trailing spaces here still
        // match.
        edit.setText(" abc");
        other.setText("abc ");
        assertTrue(a.isPasswordMatch(edit, other));
        // A mismatch puts password_not_match on both fields, not just one.
        other.setText("abd");
        assertFalse(a.isPasswordMatch(edit, other));
        assertEquals(a.getString(R.string.password_not_match), edit.getError());
        assertEquals(a.getString(R.string.password_not_match), other.getError());

        CheckBox box = new CheckBox(a);
        // isNotChecked returns false while the box is unchecked and posts the given message, which
        // needs the looper idled to appear. Once the box is checked it returns true.
        assertFalse(a.isNotChecked(a, box, R.string.must_agree_policy));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(a.getWindow().getDecorView()).contains(a.getString(R.string.must_agree_policy)));
        box.setChecked(true);
        assertTrue(a.isNotChecked(a, box, R.string.must_agree_policy));
    }

    @Test
    public void fragmentFieldChecks() {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseFragment f = new BaseFragment();
        // commitNow attaches the fragment at once, before its checks run.
        a.getSupportFragmentManager().beginTransaction().add(f, "checks").commitNow();
        TextInputLayout layout = new TextInputLayout(a);
        TextInputEditText input = new TextInputEditText(a);
        AutoCompleteTextView auto = new AutoCompleteTextView(a);
        // With a layout given, the error goes on the layout, and a passing check turns the
        // layout's error display off again.
        assertFalse(f.isNotEmpty(input, layout));
        assertEquals(a.getString(R.string.empty_field), layout.getError());
        // ana@ is non-empty but not a valid address, so it passes the empty check and fails the
        // e-mail one.
        input.setText("ana@");
        assertTrue(f.isNotEmpty(input, layout));
        assertFalse(layout.isErrorEnabled());
        assertFalse(f.isValidEmail(input, layout));
        assertEquals(a.getString(R.string.invalid_email), layout.getError());
        input.setText("ana@mail.test");
        assertTrue(f.isValidEmail(input, layout));
        assertFalse(layout.isErrorEnabled());
        // An AutoCompleteTextView holding one space is trimmed to empty and fails, which turns the
        // layout's error back on.
        auto.setText(" ");
        assertFalse(f.isNotEmpty(auto, layout));
        assertTrue(layout.isErrorEnabled());

        EditText edit = new EditText(a);
        TextView text = new TextView(a);
        edit.setText(" ");
        assertFalse(f.isNotEmpty(edit));
        assertEquals(a.getString(R.string.empty_field), edit.getError());
        // Without a layout, the rules match the activity's: a spaced EditText fails, a spaced
        // TextView passes, and only an empty TextView fails.
        text.setText(" ");
        assertTrue(f.isNotEmpty(text));
        text.setText("");
        assertFalse(f.isNotEmpty(text));
    }

    @Test
    public void countryPickerKeepsOneCheckedRow() {
        Hawk.put(Constants.LANGUAGE_TYPE, "ar");
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rows = new RecyclerView(a);
        rows.setLayoutManager(new LinearLayoutManager(a));
        CountryAdapter adapter = new CountryAdapter(a);
        adapter.setList(new ArrayList<>(Arrays.asList(new Gson().fromJson(
                "[{id:1,name:'Palestine',ar_name:'فلسطين'},{id:2,name:'Jordan',ar_name:'الأردن'}]", Country[].class))));
        rows.setAdapter(adapter);
        a.setContentView(rows);
        // Idling lets the RecyclerView lay out its rows, so getChildAt finds them.
        shadowOf(Looper.getMainLooper()).idle();
        // -1 means no row is selected until one is clicked.
        assertEquals(-1, adapter.getSelectedPosition());
        // texts joins each row's text in list order, here the two Arabic names.
        assertEquals("فلسطين\nالأردن\n", texts(rows));

        rows.getChildAt(0).performClick();
        rows.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After clicking row 0 and then row 1, only the last clicked row is selected. Row 0's
        // check is hidden and row 1's is visible.
        assertEquals(1, adapter.getSelectedPosition());
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.check).getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.check).getVisibility());
    }

    /**
     * nanoTime makes each address differ between calls, so every test registers a fresh account.
     */
    private static String email() {
        return "u" + System.nanoTime() + "@mail.test";
    }

    /** The account id the sign-in stand-in returns for an e-mail. */
    private static String signInId(String email) {
        // Clearing the sign bit keeps the id non-negative; for example, a hash of -5 gives
        // 2147483643.
        return String.valueOf(email.hashCode() & Integer.MAX_VALUE);
    }

    /**
     * Takes pairs of a view id followed by its text. Each id must name an EditText on the screen,
     * and an odd count would run past the array on the last pair.
     */
    private static void fill(Activity activity, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((EditText) activity.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
    }

    /** Fills and confirms the sign-in screen the host opened, and hands its result back. */
    private static void signIn(Activity host, String email, String name) {
        // Reading the next started intent also removes it from the queue, so later reads see what
        // the host starts after sign-in.
        Intent opened = shadowOf(host).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(SignInActivity.class, opened).setup().get();
        // The screen's form is the first child of the content view. Its first three children are
        // the e-mail field, the name field and the confirm button.
        ViewGroup form = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(email);
        ((EditText) form.getChildAt(1)).setText(name);
        form.getChildAt(2).performClick();
        // Hands the screen's result code and data to the host's result handling, then runs
        // whatever that handling posted to the main looper.
        shadowOf(host).receiveResult(opened, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the countries, opens the picker from the country field and applies the named one. */
    private static void pickCountry(FragmentActivity activity, String name) {
        // The dialog lists only loaded countries, so the picker is opened only once the view
        // model's list is set.
        await(() -> new ViewModelProvider(activity).get(CountryViewModel.class).list.getValue() != null);
        activity.findViewById(R.id.country).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(R.id.recyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Every row whose text starts with the name is clicked. When none matches, nothing is
            // selected before Apply.
            if (texts(rows.getChildAt(i)).startsWith(name)) rows.getChildAt(i).performClick();
        }
        dialog.findViewById(R.id.btnApply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the 2 s success delay pass and returns the screen it opened. */
    private static Intent assertOpens(Activity from, Class<?> target) {
        // Runs main-looper work due within the next 2 s, so a screen started after the delay is
        // already queued for started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return started(from, target);
    }
}
