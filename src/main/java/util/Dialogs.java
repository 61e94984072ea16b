/*
 * Builds and tracks the app's full-screen dialogs: status screens for loading, messages and
 * downloads, and a password-gated settings flow that leads to system settings, display orientation
 * and app updates. Every show method first closes the other dialogs through dismissAllDialogs,
 * inflates a layout into a new Dialog kept in a public field, and turns the content through
 * rotateDialog so it matches the orientation chosen in shared.main rather than the device's real
 * one. A long press on a hidden view in any status screen opens the password dialog, which a
 * 30-second timer closes, and a correct password opens settings. The password, settings, update
 * and orientation dialogs switch shared.main.overscan on when shown, and their dismiss listeners
 * switch it off only when none of the others is still showing, so moving between them keeps it on.
 * clean cancels the timer and closes everything.
 */
package util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.TransformationMethod;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import valbetro.easysignage.R;
import valbetro.easysignage.ResizeFontTextView;
import valbetro.easysignage.shared;

import com.bumptech.glide.Glide;

public class Dialogs {

    /**
     * Each field holds the most recently created dialog of its kind. Show methods replace it, and
     * the dismiss helpers test both for null and for isShowing, so a field may still be null
     * before its first use.
     */
    public Dialog loadingDialog;
    public Dialog messageDialog;
    public Dialog downloadDialog;
    public Dialog passDialog;
    public Dialog updateDialog;
    public Dialog settingsDialog;
    public Dialog orientationDialog;

    /**
     * Set when the user launches a system settings screen from the settings dialog, so that the
     * settings dialog's dismiss listener leaves overscan on; it is reset each time the settings
     * dialog is built.
     */
    boolean openingSettings = false;

    /**
     * Counts 30 seconds in 1-second ticks, and the ticks do nothing. startPassDialogtTimer
     * restarts it on every password dialog request, so the dialog closes 30 seconds after it was
     * last opened, even if the user is typing, because input does not restart it.
     */
    CountDownTimer countDownPassDialogShowing = new CountDownTimer(30000, 1000) {

        public void onTick(long millisUntilFinished) {
        }

        public void onFinish() {
            // If the password dialog has already closed, for example after a correct password, the
            // isShowing check inside dismissPassDialog makes this finish do nothing.
            dismissPassDialog();
        }
    };

    /**
     * Shows a full-screen status screen whose single text view is filled in later by
     * updateLoadingDialog; msg is not used here.
     */
    public void showLoadingDialog(final Context context, String msg) {
        // Passing true also closes a showing message dialog, so the loading screen replaces any
        // status or settings dialog before its field is reassigned.
        dismissAllDialogs(true);
        loadingDialog = new Dialog(context);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window is marked not focusable, so it does not take input focus from the window
        // behind it.
        loadingDialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        loadingDialog.setCancelable(true);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View mView = mInflater.inflate(R.layout.loading_dialog, null);
        loadingDialog.setContentView(mView);
        loadingDialog.getWindow()
                .setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        ImageView imgBG = loadingDialog.findViewById(R.id.imgBG);
        RelativeLayout dialogMain = loadingDialog.findViewById(R.id.dialogMain);
        // Rotates the content to the app's chosen orientation and loads the matching background
        // image.
        rotateDialog(context, dialogMain, imgBG);

        ResizeFontTextView txtMessage = loadingDialog.findViewById(R.id.txtMessage);
        // Only the hash view is used. It gets fresh layout params that fill the parent with a top
        // margin, sits at top centre, and uses a bold title-sized font in pixels, so that the
        // connection lines from updateLoadingDialog stack downward from the top.
        txtMessage.setVisibility(View.GONE);
        ResizeFontTextView txtHash = loadingDialog.findViewById(R.id.txtHash);
        LinearLayout.LayoutParams hashParams = (LinearLayout.LayoutParams) txtHash.getLayoutParams();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.topMargin = (int) shared.main.getResources().getDimension(R.dimen.activity_vertical_margin_xlarge);
        txtHash.setLayoutParams(params);
        txtHash.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        txtHash.setTextSize(TypedValue.COMPLEX_UNIT_PX, shared.main.getResources().getDimension(R.dimen.titleTextSize));
        txtHash.setTypeface(null, Typeface.BOLD);

        txtMessage.setText("");
        txtHash.setText("");

        // A long press on this hidden view is the way into the password-protected settings flow
        // from any status screen; it passes shared.main as the context rather than the context
        // given here.
        TextView hidden_settings = loadingDialog.findViewById(R.id.hidden_settings);
        hidden_settings.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                showPasswordDialog(shared.main);
                return false;
            }
        });

        loadingDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Each key is passed on to shared.main. Returning false leaves the event
                // unconsumed, so the dialog's own handling still runs, such as Back cancelling it,
                // since it is cancelable.
                shared.main.dispatchKeyEvent(event);
                return false;
            }
        });

        loadingDialog.show();
    }

    /**
     * Rewrites the loading screen's text as HTML. color, connection, user and mac must not be
     * null, because equals is called on each. With color "red", connection "Online", user "" and
     * mac "AA", the result is the connection in #f44336 followed by two line breaks and "AA" in
     * white, and no user line.
     */
    public void updateLoadingDialog(String color, String connection, String user, String mac) {
        // Does nothing until showLoadingDialog has created the dialog. A dialog that has been
        // dismissed but is still referenced is updated without being shown again.
        if (loadingDialog == null)
            return;
        ResizeFontTextView txtHash = loadingDialog.findViewById(R.id.txtHash);
        // Only the names "red" and "green" are mapped to fixed hex shades; any other value is
        // inserted into the font tag as given.
        color = color.equals("red") ? "#f44336" : color;
        color = color.equals("green") ? "#4caf50" : color;
        String strConnection = "<font color=" + color + ">" + connection + "</font>";
        // User and MAC lines are each added after a blank line only when non-empty, so blank
        // values leave no gap.
        if (!user.equals("")) {
            strConnection = strConnection + ("<br><br><font color=white>" + user + "</font>");
        }
        if (!mac.equals("")) {
            strConnection = strConnection + ("<br><br><font color=white>" + mac + "</font>");
        }
        // When the connection text equals the localized not-connected string, a small italic white
        // instruction block is appended, with every "***" in that string turned into a line break.
        String strConnection1 = connection.equals(shared.main.getString(R.string.lang_network_not_connected)) ? strConnection + ("<br><br><small><i><font color=white>" + shared.main.getString(R.string.lang_instructions_settings).replace("***", "<br>") + "</font></i></small>") : strConnection;
        txtHash.setText(Html.fromHtml(strConnection1));
    }

    /**
     * Shows a status message with a secondary text, such as a hash, laid out in one of two styles
     * chosen by isHash, and reopens any dialog that was showing on top of it.
     */
    public void showMessageDialog(final Context context, SpannableString message, final String hash, final boolean isHash) {
        // These are recorded before dismissAllDialogs closes the dialogs. The same Dialog objects
        // are shown again after the message dialog, so a settings or update dialog the user was
        // working in stays on top of the new message.
        boolean passdialogOpen = passDialog != null && passDialog.isShowing();
        boolean settingsdialogOpen = settingsDialog != null && settingsDialog.isShowing();
        boolean updateDialogOpen = updateDialog != null && updateDialog.isShowing();
        boolean orientationDialogOpen = orientationDialog != null && orientationDialog.isShowing();
        boolean downloadDialogOpen = downloadDialog != null && downloadDialog.isShowing();

        // true replaces any earlier message dialog as well.
        dismissAllDialogs(true);
        messageDialog = new Dialog(context);
        messageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        messageDialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        messageDialog.setCancelable(true);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View mView = mInflater.inflate(R.layout.loading_dialog, null);
        messageDialog.setContentView(mView);
        messageDialog.getWindow()
                .setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        messageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        ImageView imgBG = messageDialog.findViewById(R.id.imgBG);
        RelativeLayout dialogMain = messageDialog.findViewById(R.id.dialogMain);
        rotateDialog(context, dialogMain, imgBG);

        ResizeFontTextView txtMessage = messageDialog.findViewById(R.id.txtMessage);
        ResizeFontTextView txtHash = messageDialog.findViewById(R.id.txtHash);
        ResizeFontTextView txtHashCorner = messageDialog.findViewById(R.id.txtHashCorner);

        // Hash layout: weights 1 and 3 give the hash view three times the message's share of the
        // weighted space. The message is set to 50 sp (the unitless setTextSize uses sp), the hash
        // uses a pixel dimension, and a copy of the hash appears in the corner.
        if (isHash) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) txtMessage.getLayoutParams();
            params.weight = 1.0f;
            txtMessage.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) txtHash.getLayoutParams();
            params.weight = 3.0f;
            txtHash.setLayoutParams(params);

            txtMessage.setGravity(Gravity.CENTER);
            txtHash.setGravity(Gravity.CENTER);
            txtMessage.setTextSize(50);
            txtHash.setTextSize(TypedValue.COMPLEX_UNIT_PX, shared.main.getResources().getDimension(R.dimen.hashTextSize));

            txtHashCorner.setVisibility(View.VISIBLE);
        } else {
            // Plain layout: equal weights, left-aligned text at 60 sp for both views, and a normal
            // typeface on the hash view, which may have been made bold elsewhere.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) txtMessage.getLayoutParams();
            params.weight = 1.0f;
            txtMessage.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) txtHash.getLayoutParams();
            params.weight = 1.0f;
            txtHash.setLayoutParams(params);

            txtMessage.setGravity(Gravity.LEFT);
            txtHash.setGravity(Gravity.LEFT);
            txtMessage.setTextSize(60);
            txtHash.setTextSize(60);
            txtHash.setTypeface(null, Typeface.NORMAL);

            // INVISIBLE rather than GONE keeps the corner view's space in the layout, so the other
            // views do not shift.
            txtHashCorner.setVisibility(View.INVISIBLE);
        }

        txtMessage.setText(message);
        txtHash.setText(hash);
        // The corner copy always gets the hash text, even when it is hidden.
        txtHashCorner.setText(hash);

        TextView hidden_settings = messageDialog.findViewById(R.id.hidden_settings);
        hidden_settings.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                showPasswordDialog(shared.main);
                return false;
            }
        });

        messageDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                shared.main.dispatchKeyEvent(event);
                return false;
            }
        });

        messageDialog.show();

        // Closing these dialogs in dismissAllDialogs ran their dismiss listeners, which can turn
        // overscan off, so each reopened settings-flow dialog turns it back on. The download
        // dialog does not use overscan, so it is only shown again.
        if (passdialogOpen && passDialog != null) {
            passDialog.show();
            shared.main.overscan(true);
        }
        if (settingsdialogOpen && settingsDialog != null) {
            settingsDialog.show();
            shared.main.overscan(true);
        }
        if (updateDialogOpen && updateDialog != null) {
            updateDialog.show();
            shared.main.overscan(true);
        }
        if (orientationDialogOpen && orientationDialog != null) {
            orientationDialog.show();
            shared.main.overscan(true);
        }
        if (downloadDialogOpen && downloadDialog != null) {
            downloadDialog.show();
        }
    }

    /**
     * Shows a status screen in the same layout as the loading screen, with msg centred at 70 sp
     * and the hash view emptied but set bold at 60 sp.
     */
    public void showDownloadDialog(final Context context, String msg) {
        dismissAllDialogs(true);
        downloadDialog = new Dialog(context);
        downloadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        downloadDialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        downloadDialog.setCancelable(true);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View mView = mInflater.inflate(R.layout.loading_dialog, null);
        downloadDialog.setContentView(mView);
        downloadDialog.getWindow()
                .setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        downloadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        ImageView imgBG = downloadDialog.findViewById(R.id.imgBG);
        RelativeLayout dialogMain = downloadDialog.findViewById(R.id.dialogMain);
        rotateDialog(context, dialogMain, imgBG);

        ResizeFontTextView txtMessage = downloadDialog.findViewById(R.id.txtMessage);
        ResizeFontTextView txtHash = downloadDialog.findViewById(R.id.txtHash);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) txtMessage.getLayoutParams();
        params.weight = 1.0f;
        txtMessage.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) txtHash.getLayoutParams();
        params.weight = 1.0f;
        txtHash.setLayoutParams(params);

        txtMessage.setGravity(Gravity.CENTER);
        txtHash.setGravity(Gravity.CENTER);
        txtMessage.setTextSize(70);
        txtHash.setTextSize(60);
        txtHash.setTypeface(null, Typeface.BOLD);

        txtMessage.setText(msg);
        txtHash.setText("");

        TextView hidden_settings = downloadDialog.findViewById(R.id.hidden_settings);
        hidden_settings.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                showPasswordDialog(shared.main);
                return false;
            }
        });

        downloadDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                shared.main.dispatchKeyEvent(event);
                return false;
            }
        });

        downloadDialog.show();
    }

    /**
     * Opens the password prompt that guards the settings dialog. It is reached by a long press on
     * a status screen's hidden view.
     */
    public void showPasswordDialog(final Context context) {
        // The timer restarts before anything else, so repeated long presses keep extending the
        // prompt's 30-second life.
        startPassDialogtTimer();

        // false keeps a showing message dialog behind the prompt, while every other dialog,
        // including an earlier password dialog, is closed.
        dismissAllDialogs(false);
        if (passDialog != null && passDialog.isShowing())
            return;

        passDialog = new Dialog(context);
        passDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        passDialog.setCancelable(true);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View mView = mInflater.inflate(R.layout.password_dialog_layout, null);
        passDialog.setContentView(mView);
        passDialog.getWindow()
                .setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        final EditText input_password = passDialog.findViewById(R.id.input_password);
        // Every typed character is shown as a dot from the start; see
        // HiddenPassTransformationMethod.
        input_password.setTransformationMethod(new HiddenPassTransformationMethod());
        final TextView label_password = passDialog.findViewById(R.id.label_password);
        final TextView txt_wrong_password = passDialog.findViewById(R.id.txt_wrong_password);
        ImageView imgBG = passDialog.findViewById(R.id.imgBG);
        RelativeLayout dialogMain = passDialog.findViewById(R.id.dialogMain);
        rotateDialog(context, dialogMain, imgBG);

        input_password.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // count is the number of characters inserted by this edit, so the label shows
                // after an insertion and hides after a pure deletion, whatever text remains.
                if (count > 0) {
                    label_password.setVisibility(View.VISIBLE);
                } else {
                    label_password.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Flags the field as required whenever an edit leaves it empty, and clears the
                // flag once it holds text.
                if (input_password.getText().length() < 1) {
                    input_password.setError(context.getString(R.string.lang_password) + " "
                            + context.getString(R.string.lang_is_required));
                } else {
                    input_password.setError(null);
                }
            }
        });

        input_password.setOnKeyListener(new EditText.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Both Enter and the D-pad centre key submit, so a remote's OK button works. The
                // key action is not checked. Other keys return false so the EditText handles them
                // normally.
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {

                    String pass = input_password.getText().toString();
                    // An empty submission shows the required error and returns false, leaving the
                    // key unconsumed.
                    if (pass.isEmpty()) {
                        input_password.setError(context.getString(R.string.lang_password) + " "
                                + context.getString(R.string.lang_is_required));
                        return false;
                    }
                    // Compares against the password from the loaded settings, or against a
                    // built-in default when that setting is null.
                    String password = shared.main.loadedSettings.password != null ? shared.main.loadedSettings.password : "1122";
                    // On a match the settings dialog opens first. Its own dismissAllDialogs
                    // already closes this dialog, so the dismiss that follows has nothing left to
                    // close.
                    if (pass.equals(password)) {
                        showSettingsDialog(context);
                        passDialog.dismiss();
                    } else {
                        // A wrong password only reveals the error text; the input is kept, and the
                        // key is still consumed below.
                        txt_wrong_password.setVisibility(View.VISIBLE);
                    }
                    return true;
                }
                return false;
            }
        });

        //Set On Dismiss Listener
        passDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Overscan is turned off only if no other settings-flow dialog is showing, so
                // moving from here to settings, orientation or update keeps it on.
                if (orientationDialog != null && orientationDialog.isShowing() ||
                        settingsDialog != null && settingsDialog.isShowing() ||
                        updateDialog != null && updateDialog.isShowing())
                    return;
                shared.main.overscan(false);
            }
        });
        passDialog.show();
        // Overscan is switched on only after show, so the dialog is already visible when the
        // change happens.
        shared.main.overscan(true);
    }

    /**
     * Cancelling before starting resets a running countdown to the full 30 seconds instead of
     * leaving the old one running.
     */
    private void startPassDialogtTimer() {
        countDownPassDialogShowing.cancel();
        countDownPassDialogShowing.start();
    }

    /**
     * Builds the settings menu: system settings, TV settings when present, orientation, and close,
     * plus version and account lines.
     */
    public void showSettingsDialog(final Context context) {
        dismissAllDialogs(false);
        // dismissAllDialogs has just closed any settings dialog that was showing, so in practice
        // this check does not stop a new dialog from being built.
        if (settingsDialog != null && settingsDialog.isShowing())
            return;
        // Cleared on every build, so only a launch from this dialog instance stops its dismissal
        // from turning overscan off.
        openingSettings = false;
        settingsDialog = new Dialog(context);
        settingsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        settingsDialog.setCancelable(true);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View mView = mInflater.inflate(R.layout.settings_dialog, null);
        settingsDialog.setContentView(mView);
        settingsDialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        settingsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        ImageView imgBG = settingsDialog.findViewById(R.id.imgBG);
        RelativeLayout dialogMain = settingsDialog.findViewById(R.id.dialogMain);
        rotateDialog(context, dialogMain, imgBG);

        Button btn_open_settings = settingsDialog.findViewById(R.id.btn_open_settings);
        Button btn_open_tv_settings = settingsDialog.findViewById(R.id.btn_open_tv_settings);
        Button btn_orientation = settingsDialog.findViewById(R.id.btn_orientation);
        Button btn_close_settings = settingsDialog.findViewById(R.id.btn_close);
        TextView txtSettings_Version = settingsDialog.findViewById(R.id.txtSettings_Version);
        // The version line shows the app's version code from DeviceInfo, not a version name.
        txtSettings_Version.setText(context.getString(R.string.lang_version) + " " + DeviceInfo.getVersionCode(context));

        TextView txtCurrentAccount = settingsDialog.findViewById(R.id.txtCurrentAccount);
        // Both a null and an empty account show the localized no-account text; any other value is
        // shown as it is.
        if (shared.main.account == null) {
            txtCurrentAccount.setText(shared.main.getString(R.string.lang_current_account) + ": " + shared.main.getString(R.string.lang_no_account));
        } else {
            if (shared.main.account.equals("")) {
                txtCurrentAccount.setText(shared.main.getString(R.string.lang_current_account) + ": " + shared.main.getString(R.string.lang_no_account));
            } else {
                txtCurrentAccount.setText(shared.main.getString(R.string.lang_current_account) + ": " + shared.main.account);
            }
        }

        btn_open_settings.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Set before launching, so that if this dialog is dismissed after the user
                // returns, its listener leaves overscan on.
                openingSettings = true;
                // On EZRPI devices the settings component is launched by name directly. Elsewhere
                // the standard settings intent is tried with request code 0, and any exception
                // from starting it falls back to the same component launch.
                if (shared.main.isEZRPI()) {
                    shared.main.launchComponent(context, "com.android.settings/.Settings");
                } else {
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    try {
                        shared.main.startActivityForResult(intent, 0);
                    } catch (Exception e) {
                        shared.main.launchComponent(context, "com.android.settings/.Settings");
                    }
                }
            }
        });

        // Hidden by default; it is shown and given a click handler only when the TV settings
        // package is installed.
        btn_open_tv_settings.setVisibility(View.GONE);
        if (isPackageInstalled(context, "com.android.tv.settings")) {
            btn_open_tv_settings.setVisibility(View.VISIBLE);
            btn_open_tv_settings.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    openingSettings = true;
                    shared.main.launchComponent(context, "com.android.tv.settings/.MainSettings");
                }
            });
        }

        btn_orientation.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The settings dialog is dismissed first. Its listener finds no orientation dialog
                // showing yet and turns overscan off unless openingSettings is set, and
                // showOrientationDialog turns it back on after showing.
                settingsDialog.dismiss();
                showOrientationDialog(context);
            }
        });

        btn_close_settings.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                settingsDialog.dismiss();
            }
        });

        //Set On Dismiss Listener
        settingsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Like the other dialogs' listeners, but it also keeps overscan on while a system
                // settings screen was launched from here.
                if (orientationDialog != null && orientationDialog.isShowing() ||
                        passDialog != null && passDialog.isShowing() ||
                        updateDialog != null && updateDialog.isShowing() ||
                        openingSettings)
                    return;
                shared.main.overscan(false);
            }
        });
        settingsDialog.show();
        shared.main.overscan(true);
    }

    /**
     * Reports whether a package is installed by asking PackageManager for its info. A
     * NameNotFoundException means false; any other exception is not caught.
     */
    public static boolean isPackageInstalled(Context context, String packagename) {
        PackageManager pm = context.getPackageManager();
        try {
            // From API 33 the PackageInfoFlags overload is used, because the int-flags overload is
            // deprecated there; both ask for no extra info (flags 0).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                pm.getPackageInfo(packagename, PackageManager.PackageInfoFlags.of(0));
            } else {
                pm.getPackageInfo(packagename, 0);
            }
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Shows the update screen for the given updater: the version change and an install button when
     * an update exists, otherwise a no-update message.
     */
    public void showUpdateDialog(final Context context, final updater updater) {
        dismissAllDialogs(false);
        if (updateDialog != null && updateDialog.isShowing())
            return;
        updateDialog = new Dialog(context);
        updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        updateDialog.setCancelable(true);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View mView = mInflater.inflate(R.layout.update_dialog, null);
        updateDialog.setContentView(mView);
        updateDialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        ImageView imgBG = updateDialog.findViewById(R.id.imgBG);
        RelativeLayout dialogMain = updateDialog.findViewById(R.id.dialogMain);
        rotateDialog(context, dialogMain, imgBG);

        final Button btn_install_update = updateDialog.findViewById(R.id.btn_install_update);
        // The button is re-enabled on each build, because an earlier install press disabled the
        // button of the previous dialog.
        btn_install_update.setEnabled(true);
        Button btn_close_update = updateDialog.findViewById(R.id.btn_close_update);
        TextView txt_update_message = updateDialog.findViewById(R.id.txt_update_message);
        final ProgressBar downloadSeekBar = updateDialog.findViewById(R.id.downloadSeekBar);
        final TextView downloadPercentage = updateDialog.findViewById(R.id.downloadPercentage);
        final TextView txtApkVersion = updateDialog.findViewById(R.id.txtApkVersion);
        downloadSeekBar.setIndeterminate(false);

        // hasUpdate selects the layout. With an update, both texts show the updater's current and
        // new versions; without one, the progress area and install button are made INVISIBLE, so
        // they keep their space.
        if (updater.hasUpdate) {
            txtApkVersion.setText(context.getString(R.string.lang_updating) + " " + context.getString(R.string.lang_from) + " " + updater.currentVersion + " " + context.getString(R.string.lang_to) + " " + updater.software.version);
            txt_update_message.setText(context.getString(R.string.lang_update_found) + " " + context.getString(R.string.lang_version) + ": " + updater.software.version + " - " + context.getString(R.string.lang_press_update));
            btn_install_update.setVisibility(View.VISIBLE);
        } else {
            updateDialog.findViewById(R.id.downloadApkLayout).setVisibility(View.INVISIBLE);
            txt_update_message.setText(context.getString(R.string.lang_no_update));
            btn_install_update.setVisibility(View.INVISIBLE);
        }

        btn_install_update.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                updateDialog.findViewById(R.id.downloadApkLayout).setVisibility(View.VISIBLE);
                // The button is disabled before the download starts, so further presses cannot
                // start more downloads. The bar and percentage views are passed to the updater,
                // which fills in progress.
                btn_install_update.setEnabled(false);
                updater.downloadAPK(downloadSeekBar, downloadPercentage);
            }
        });

        btn_close_update.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The updater's cancelUpdate flag is set before the dialog closes, so a download
                // in progress can see the request.
                updater.cancelUpdate = true;
                updateDialog.dismiss();
            }
        });

        //Set On Dismiss Listener
        updateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Overscan is turned off only if no other settings-flow dialog is still showing.
                if (orientationDialog != null && orientationDialog.isShowing() ||
                        settingsDialog != null && settingsDialog.isShowing() ||
                        passDialog != null && passDialog.isShowing())
                    return;
                shared.main.overscan(false);
            }
        });

        updateDialog.show();
        shared.main.overscan(true);
    }

    /**
     * Shows the current orientation and four buttons that rotate the display, each then closing
     * the dialog.
     */
    public void showOrientationDialog(final Context context) {
        dismissAllDialogs(false);
        if (orientationDialog != null && orientationDialog.isShowing())
            return;
        orientationDialog = new Dialog(context);
        orientationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        orientationDialog.setCancelable(true);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View mView = mInflater.inflate(R.layout.orientation_dialog, null);
        orientationDialog.setContentView(mView);
        orientationDialog.getWindow()
                .setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        orientationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        ImageView imgBG = orientationDialog.findViewById(R.id.imgBG);
        RelativeLayout dialogMain = orientationDialog.findViewById(R.id.dialogMain);
        rotateDialog(context, dialogMain, imgBG);

        Button btn_landscape = orientationDialog.findViewById(R.id.btn_landscape);
        Button btn_portrait = orientationDialog.findViewById(R.id.btn_portrait);
        Button btn_reverse_landscape = orientationDialog.findViewById(R.id.btn_reverse_landscspe);
        Button btn_reverse_portrait = orientationDialog.findViewById(R.id.btn_reverse_portrait);
        Button btn_close_orientation = orientationDialog.findViewById(R.id.btn_close_orientation);
        TextView txtCurrentOrientation = orientationDialog.findViewById(R.id.txtCurrentOrientation);

        // Codes 0, 1, 8 and 9 are labelled landscape, portrait, flipped landscape and flipped
        // portrait, matching the rotate_N commands below. Any other value leaves the text view as
        // the layout defines it.
        if (shared.main.orientation == 0) {
            SpannableString message = new SpannableString(
                    context.getString(R.string.lang_current_orientation) + " " + context.getString(R.string.lang_landscape));
            // Only the prefix is bold: if the prefix string has 11 characters, the span covers
            // indexes 0 to 10, and the space and orientation name stay plain.
            int sslength = context.getString(R.string.lang_current_orientation).length();
            message.setSpan(new StyleSpan(Typeface.BOLD), 0, sslength, 0);
            txtCurrentOrientation.setText(message);
        } else if (shared.main.orientation == 1) {
            SpannableString message = new SpannableString(
                    context.getString(R.string.lang_current_orientation) + " " + context.getString(R.string.lang_portrait));
            int sslength = context.getString(R.string.lang_current_orientation).length();
            message.setSpan(new StyleSpan(Typeface.BOLD), 0, sslength, 0);
            txtCurrentOrientation.setText(message);
        } else if (shared.main.orientation == 8) {
            SpannableString message = new SpannableString(
                    context.getString(R.string.lang_current_orientation) + " " + context.getString(R.string.lang_landscapeflipped));
            int sslength = context.getString(R.string.lang_current_orientation).length();
            message.setSpan(new StyleSpan(Typeface.BOLD), 0, sslength, 0);
            txtCurrentOrientation.setText(message);
        } else if (shared.main.orientation == 9) {
            SpannableString message = new SpannableString(
                    context.getString(R.string.lang_current_orientation) + " " + context.getString(R.string.lang_portraitflipped));
            int sslength = context.getString(R.string.lang_current_orientation).length();
            message.setSpan(new StyleSpan(Typeface.BOLD), 0, sslength, 0);
            txtCurrentOrientation.setText(message);
        }

        btn_landscape.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each button sends rotate_ followed by the orientation code it selects: 0, 1, 8
                // or 9.
                shared.main.rotateDisplay("rotate_0");
                orientationDialog.dismiss();
            }
        });

        btn_portrait.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                shared.main.rotateDisplay("rotate_1");
                orientationDialog.dismiss();
            }
        });

        btn_reverse_landscape.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                shared.main.rotateDisplay("rotate_8");
                orientationDialog.dismiss();
            }
        });

        btn_reverse_portrait.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                shared.main.rotateDisplay("rotate_9");
                orientationDialog.dismiss();
            }
        });

        btn_close_orientation.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                orientationDialog.dismiss();
            }
        });

        //Set On Dismiss Listener
        orientationDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Overscan is turned off only if no other settings-flow dialog is still showing.
                if (passDialog != null && passDialog.isShowing() ||
                        settingsDialog != null && settingsDialog.isShowing() ||
                        updateDialog != null && updateDialog.isShowing())
                    return;
                shared.main.overscan(false);
            }
        });

        orientationDialog.show();
        shared.main.overscan(true);
    }

    /**
     * Turns dialogMain to counter the difference between the chosen orientation
     * (shared.main.orientation) and the device's real one, then loads a landscape or portrait
     * background. Reading codes 0, 1, 8 and 9 as quarter turns 0, 1, 2 and 3, the angle is 90 ×
     * ((real − chosen) mod 4). For example, chosen 1 on a real 0 gives −1 mod 4 = 3, which is 270
     * degrees.
     */
    private void rotateDialog(Context context, RelativeLayout dialogMain, ImageView imgBG) {
        int realOrientation = shared.main.getRealOrientation();
        int adjustedWidth = shared.main.width;
        int adjustedHeight = shared.main.height;

        // A chosen orientation outside 0, 1, 8 and 9 matches no case, so the content is not
        // rotated and no background is loaded.
        switch (shared.main.orientation) {
            case 0:
                // For 90 and 270 degrees, width and height are swapped and the offsets are half
                // their difference. On a 1920 by 1080 screen that passes offsets 420 and −420 with
                // a 1080 by 1920 size. A real orientation outside the four codes skips rotateView
                // but still loads the background.
                if (realOrientation == 0)
                    shared.main.rotateView(dialogMain, 0, 0, 0, adjustedWidth, adjustedHeight);
                else if (realOrientation == 1)
                    shared.main.rotateView(dialogMain, 90,
                            (adjustedWidth - adjustedHeight) / 2,
                            (adjustedHeight - adjustedWidth) / 2,
                            adjustedHeight, adjustedWidth);
                else if (realOrientation == 8)
                    shared.main.rotateView(dialogMain, 180, 0, 0, adjustedWidth, adjustedHeight);
                else if (realOrientation == 9)
                    shared.main.rotateView(dialogMain, 270,
                            (adjustedWidth - adjustedHeight) / 2,
                            (adjustedHeight - adjustedWidth) / 2,
                            adjustedHeight, adjustedWidth);
                // Landscape choices (0 here and 8 below) use the landscape background; portrait
                // choices (1 and 9) use the portrait one.
                Glide.with(context).load(R.drawable.bg).into(imgBG);
                break;
            case 1:
                if (realOrientation == 0)
                    shared.main.rotateView(dialogMain, 270,
                            (adjustedWidth - adjustedHeight) / 2,
                            (adjustedHeight - adjustedWidth) / 2,
                            adjustedHeight, adjustedWidth);
                else if (realOrientation == 1)
                    shared.main.rotateView(dialogMain, 0, 0, 0, adjustedWidth, adjustedHeight);
                else if (realOrientation == 8)
                    shared.main.rotateView(dialogMain, 90,
                            (adjustedWidth - adjustedHeight) / 2,
                            (adjustedHeight - adjustedWidth) / 2,
                            adjustedHeight, adjustedWidth);
                else if (realOrientation == 9)
                    shared.main.rotateView(dialogMain, 180, 0, 0, adjustedWidth, adjustedHeight);
                Glide.with(context).load(R.drawable.bg_port).into(imgBG);
                break;
            case 8:
                if (realOrientation == 0)
                    shared.main.rotateView(dialogMain, 180, 0, 0, adjustedWidth, adjustedHeight);
                else if (realOrientation == 1)
                    shared.main.rotateView(dialogMain, 270,
                            (adjustedWidth - adjustedHeight) / 2,
                            (adjustedHeight - adjustedWidth) / 2,
                            adjustedHeight, adjustedWidth);
                else if (realOrientation == 8)
                    shared.main.rotateView(dialogMain, 0, 0, 0, adjustedWidth, adjustedHeight);
                else if (realOrientation == 9)
                    shared.main.rotateView(dialogMain, 90,
                            (adjustedWidth - adjustedHeight) / 2,
                            (adjustedHeight - adjustedWidth) / 2,
                            adjustedHeight, adjustedWidth);
                Glide.with(context).load(R.drawable.bg).into(imgBG);
                break;
            case 9:
                if (realOrientation == 0)
                    shared.main.rotateView(dialogMain, 90,
                            (adjustedWidth - adjustedHeight) / 2,
                            (adjustedHeight - adjustedWidth) / 2,
                            adjustedHeight, adjustedWidth);
                else if (realOrientation == 1)
                    shared.main.rotateView(dialogMain, 180, 0, 0, adjustedWidth, adjustedHeight);
                else if (realOrientation == 8)
                    shared.main.rotateView(dialogMain, 270,
                            (adjustedWidth - adjustedHeight) / 2,
                            (adjustedHeight - adjustedWidth) / 2,
                            adjustedHeight, adjustedWidth);
                else if (realOrientation == 9)
                    shared.main.rotateView(dialogMain, 0, 0, 0, adjustedWidth, adjustedHeight);
                Glide.with(context).load(R.drawable.bg_port).into(imgBG);
                break;
        }
    }

    /**
     * Closes every dialog, and the message dialog only when asked. Dialogs close one at a time, so
     * the last settings-flow dialog to close finds none of the others showing and its listener
     * turns overscan off; the show methods turn it back on afterwards where needed.
     */
    public void dismissAllDialogs(boolean dismissMessageDialog) {
        dismissLoadingDialog();
        dismissMessageDialog(dismissMessageDialog);
        dismissPassDialog();
        dismissSettingsDialog();
        dismissUpdateDialog();
        dismissOrientationDialog();
        dismissDownloadDialog();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    /**
     * With change false the message dialog is left up, which lets password, settings, update and
     * orientation dialogs open over a status message.
     */
    public void dismissMessageDialog(boolean change) {
        if (messageDialog != null && messageDialog.isShowing() && change)
            messageDialog.dismiss();
    }

    public void dismissDownloadDialog() {
        if (downloadDialog != null && downloadDialog.isShowing())
            downloadDialog.dismiss();
    }

    public void dismissPassDialog() {
        if (passDialog != null && passDialog.isShowing())
            passDialog.dismiss();
    }

    public void dismissSettingsDialog() {
        if (settingsDialog != null && settingsDialog.isShowing())
            settingsDialog.dismiss();
    }

    public void dismissUpdateDialog() {
        if (updateDialog != null && updateDialog.isShowing())
            updateDialog.dismiss();
    }

    public void dismissOrientationDialog() {
        if (orientationDialog != null && orientationDialog.isShowing())
            orientationDialog.dismiss();
    }

    /**
     * Masks the password field: the text shown has the same length as the input, but every
     * character reads as a dot.
     */
    private static class HiddenPassTransformationMethod implements TransformationMethod {
        private char DOT = '•';

        @Override
        public CharSequence getTransformation(final CharSequence charSequence, final View view) {
            return new PassCharSequence(charSequence);
        }

        /**
         * There is no reaction to focus changes, so the mask stays the same whether or not the
         * field is focused.
         */
        @Override
        public void onFocusChanged(final View view, final CharSequence charSequence, final boolean focused, final int direction, final Rect previouslyFocusedRect) {

        }

        private class PassCharSequence implements CharSequence {
            private final CharSequence charSequence;

            public PassCharSequence(final CharSequence charSequence) {
                this.charSequence = charSequence;
            }

            @Override
            public char charAt(final int index) {
                // The index is ignored, so every position, including a character just typed, is
                // displayed as the dot.
                return DOT;
            }

            @Override
            public int length() {
                // Length comes from the real text, so the cursor and selection positions match the
                // input.
                return charSequence.length();
            }

            @Override
            public CharSequence subSequence(final int start, final int end) {
                // Sub-ranges are wrapped again, so any slice the view takes stays masked.
                return new PassCharSequence(charSequence.subSequence(start, end));
            }
        }
    }

    /**
     * Tears down this helper. The timer is cancelled so it cannot fire later, and every dialog is
     * closed, including the message dialog.
     */
    public void clean() {
        countDownPassDialogShowing.cancel();
        dismissAllDialogs(true);
        // Only the message field is cleared; the other fields keep their dismissed dialogs, which
        // the null and isShowing checks elsewhere handle.
        messageDialog = null;
    }
}
