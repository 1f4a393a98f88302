/*
 * Shows a dialog for choosing the environment EnvManager uses. It offers three fixed choices, a
 * custom base address typed into one field, and a separate route address handed to a listener the
 * caller supplies. The constructor builds the views, wires every button to onClick, and disables
 * the button for the environment EnvManager currently reports. onClick calls either EnvManager or
 * the listener, and the dialog itself keeps only the last custom URL and the listener. Call
 * setCustomUrl before show so the input field is refilled with that value.
 */
package com.solnevik.switchenvirment;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import envswitch.EnvManager;

/**
 * 切换环境dialog
 */
public class EnvSwitchDialog extends Dialog implements View.OnClickListener {

    public Button devBtn;
    public Button betaBtn;
    public Button releaseBtn;
    public Button okBtn;
    public Button routeBtn;

    public EditText inputEt;

    public EditText routeEt;

    /**
     * Empty until setCustomUrl stores a value; show copies it into inputEt.
     */
    public String customUrl = "";

    public CustomUrlListener listener;

    public EnvSwitchDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.env_switch_dialog, null);
        devBtn = view.findViewById(R.id.dev_btn);
        betaBtn = view.findViewById(R.id.beta_btn);
        releaseBtn = view.findViewById(R.id.release_btn);
        okBtn = view.findViewById(R.id.oK_btn);
        inputEt = view.findViewById(R.id.etInput);

        routeBtn = view.findViewById(R.id.btnRoute);
        routeEt = view.findViewById(R.id.etRoute);
        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setTitle("切换环境");
        devBtn.setOnClickListener(this);
        betaBtn.setOnClickListener(this);
        releaseBtn.setOnClickListener(this);
        okBtn.setOnClickListener(this);
        routeBtn.setOnClickListener(this);
        // customUrl is still empty at this point, because no setter can run before the constructor
        // finishes. show refills the field later.
        inputEt.setText(customUrl + "");
        inputEt.setHint("请输入ip(例如http://192.168.1.114:8080/)");
        // Disables the button of the active environment. Custom disables none, and any other
        // value, Release included, falls to the default and disables releaseBtn.
        switch (EnvManager.getInstance().getCurrentEnv()) {
            case Dev:
                devBtn.setEnabled(false);
                break;
            case Beta:
                betaBtn.setEnabled(false);
                break;
            case Custom:
                break;
            default:
                releaseBtn.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == devBtn) {
            EnvManager.getInstance().switchEnv(EnvType.Dev);
        } else if (v == betaBtn) {
            EnvManager.getInstance().switchEnv(EnvType.Beta);
        } else if (v == releaseBtn) {
            EnvManager.getInstance().switchEnv(EnvType.Release);
        } else if (v == okBtn) {
            // Blank or whitespace-only input is ignored. Otherwise the text, with surrounding
            // spaces removed, is passed along with EnvType.Custom.
            if (TextUtils.isEmpty(inputEt.getText().toString().trim())) {
                return;
            }
            EnvManager.getInstance().switchCustomEnv(EnvType.Custom, inputEt.getText().toString().trim());
        } else if (v == routeBtn) {
            // Without a listener the route text is never read, and an empty trimmed value is
            // dropped as well.
            if(listener != null) {
                String url = routeEt.getText().toString().trim();
                if(url.isEmpty()){
                    return;
                }
                listener.onUrlSet(url);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every showing, so the window is set to full screen width with height
        // following the content each time.
        if (getWindow() != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(params);
        }
    }

    /**
     * 展示，同时设置最后一次输入的自定义url到输入框
     */
    @Override
    public void show() {
        if (inputEt != null) {
            // Appending an empty string turns a null customUrl into the literal text null.
            inputEt.setText(customUrl + "");
        }
        super.show();
    }

    /**
     * Only stores the value, which reaches the input on the next show. It returns the Dialog type,
     * so in a call chain setListener has to come before it.
     */
    public Dialog setCustomUrl(String url) {
        this.customUrl = url;
        return this;
    }

    /**
     * Returns this for chaining. With null stored, route button clicks do nothing.
     */
    public EnvSwitchDialog setListener(CustomUrlListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Receives the trimmed, non-empty text of routeEt when the route button is clicked.
     */
    public interface CustomUrlListener {
         void onUrlSet(String url);
    }


}
