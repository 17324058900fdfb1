/*
 * Tests the login and register screens under Robolectric, against the servers AppRun.startStandIns
 * starts before each test. Settings row 0 opens LoginActivity for a result with request code 100,
 * and LoginActivity opens RegisterActivity the same way. Each activity here is built separately,
 * so returnTo hands every finished screen's result code and intent to its caller. The login and
 * register helpers fill the form fields and press submit. Success is judged by the screen
 * finishing and by the latest toast's text.
 */
package com.games.dota.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import com.games.dota.AppRun;
import com.games.dota.R;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	@Before
	public void setUp() {
		AppRun.startStandIns();
	}

	@Test
	public void loginFromSettingsShowsTheUserNameInRowZero() {
		MainActivity main = AppRun.launch();
		ListView rows = (ListView) main.findViewById(R.id.listview_setting);
		shadowOf(rows).performItemClick(0);
		IntentForResult toLogin = shadowOf(main).getNextStartedActivityForResult();
		// The login request uses code 100; the register path below checks the same code.
		assertEquals(100, toLogin.requestCode);
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin.intent).setup().get();
		login(login, "guide_writer", "writer2013");
		// runUntil keeps idling the main looper for up to 10 s, so work posted back to it can
		// finish the activity.
		assertTrue(AppRun.runUntil(login::isFinishing, 10000));
		assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
		returnTo(main, toLogin, login);
		// Once the result is handed back, the first visible text under the settings list is the
		// logged-in name.
		assertEquals("guide_writer", AppRun.texts(rows).get(0));
	}

	@Test
	public void aWrongPasswordKeepsTheLoginOpen() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login(login, "guide_writer", "wrong-password");
		// A failed login shows its toast, leaves the screen open and hides the loading dialog; the
		// test reads loadingDialog directly as a package-visible field.
		assertTrue(AppRun.runUntil(() -> "登录失败！".equals(ShadowToast.getTextOfLatestToast()), 10000));
		assertFalse(login.isFinishing());
		assertFalse(login.loadingDialog.isShowing());
	}

	@Test
	public void registerLogsInAndReturnsThroughLoginToTheMainScreen() {
		MainActivity main = AppRun.launch();
		ListView rows = (ListView) main.findViewById(R.id.listview_setting);
		shadowOf(rows).performItemClick(0);
		IntentForResult toLogin = shadowOf(main).getNextStartedActivityForResult();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin.intent).setup().get();
		login.findViewById(R.id.registerButton).performClick();
		IntentForResult toRegister = shadowOf(login).getNextStartedActivityForResult();
		assertEquals(100, toRegister.requestCode);
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister.intent).setup().get();
		// A name built from nanoTime differs between runs, so the server does not refuse it as
		// taken; the e-mail reuses it.
		String name = "u" + System.nanoTime() % 1000000000L;
		register(register, name, "secret123", "secret123", name + "@example.com");
		assertTrue(AppRun.runUntil(register::isFinishing, 10000));
		assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
		returnTo(login, toRegister, register);
		// Register's result also finishes the login screen, so both returnTo steps must run before
		// the main screen can show the name.
		assertTrue(login.isFinishing());
		returnTo(main, toLogin, login);
		assertEquals(name, AppRun.texts(rows).get(0));
	}

	@Test
	public void theFormChecksItsFieldsAndRefusesATakenName() {
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		// Each row gets exactly one field wrong and ends with the toast expected for it. The
		// loading dialog must stay hidden after each one.
		String[][] cases = {
				{ "", "secret123", "secret123", "a@example.com", "用户名不能为空！" },
				{ "ab", "secret123", "secret123", "a@example.com", "用户名必须由字母、数字、下划线组成，且长度在5-15之间！" },
				{ "player_1", "", "", "a@example.com", "密码不能为空！" },
				{ "player_1", "secret", "secret", "a@example.com", "密码必须大于等于7个字符！" },
				{ "player_1", "secret123", "secret123", "", "邮箱不能为空！" },
				{ "player_1", "secret123", "secret124", "a@example.com", "两次密码不一致！" },
				{ "player_1", "secret123", "secret123", "a@example", "请输入正确的邮箱地址！" } };
		for (String[] c : cases) {
			register(register, c[0], c[1], c[2], c[3]);
			assertEquals(c[4], ShadowToast.getTextOfLatestToast());
			assertFalse(register.loadingDialog.isShowing());
		}
		// Passes every form check, so the taken-name toast can come only from the server already
		// holding "dota_player".
		register(register, "dota_player", "secret123", "secret123", "b@example.com");
		assertTrue(AppRun.runUntil(() -> "账号已被注册！".equals(ShadowToast.getTextOfLatestToast()), 10000));
		assertFalse(register.isFinishing());
	}

	@Test
	public void cancelAndCloseLeaveTheFormWithoutRegistering() {
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		register.findViewById(R.id.reg_cancel_btn).performClick();
		assertTrue(register.isFinishing());
		// No toast at all: cancel just closes the form.
		assertEquals(null, ShadowToast.getLatestToast());
		RegisterActivity other = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		other.findViewById(R.id.image_navigation_back).performClick();
		assertTrue(other.isFinishing());
	}

	private static void login(LoginActivity login, String name, String password) {
		((EditText) login.findViewById(R.id.usernameInput)).setText(name);
		((EditText) login.findViewById(R.id.passwordInput)).setText(password);
		login.findViewById(R.id.loginButton).performClick();
	}

	private static void register(RegisterActivity register, String name, String password, String again, String email) {
		((EditText) register.findViewById(R.id.item_short_name)).setText(name);
		((EditText) register.findViewById(R.id.reg_pwd_txt)).setText(password);
		((EditText) register.findViewById(R.id.reg_pwd_again_txt)).setText(again);
		((EditText) register.findViewById(R.id.reg_email_txt)).setText(email);
		register.findViewById(R.id.reg_submit_btn).performClick();
	}

	/** Hands the closed screen's result back to the screen that opened it, as the system does. */
	private static void returnTo(Activity caller, IntentForResult request, Activity closed) {
		// Passes the closed activity's result code and intent to the caller's onActivityResult.
		// The 100 ms advance lets whatever that posts to the main looper run.
		shadowOf(caller).receiveResult(request.intent, shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
		AppRun.advance(100);
	}
}
