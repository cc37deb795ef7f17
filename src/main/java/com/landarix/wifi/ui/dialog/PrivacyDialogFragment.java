package com.landarix.wifi.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.landarix.wifi.R;
import com.landarix.wifi.ui.activity.PrivacyAgreeActivity;
import com.landarix.wifi.ui.activity.UserAgreeActivity;

/**
 * Asks the user to accept the privacy terms and reports the choice to a PrivacyListener. Neither
 * button dismisses the dialog, so the listener must do it.
 */
public class PrivacyDialogFragment extends DialogFragment {
    private CheckBox privacyCheckBox;
    private TextView privacyLink;
    private CheckBox agreementCheckBox;
    private TextView agreementLink;
    private TextView confirmView;
    private TextView unconfirmView;
    private View rootView;
    public PrivacyListener callback;

    /**
     * The framework re-creates the fragment through this after a restart, without a listener.
     */
    public PrivacyDialogFragment() {
    }

    public PrivacyDialogFragment(PrivacyListener listener) {
        this.callback = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A re-created dialog closes: the restarted splash shows a new one with its listener.
        if (callback == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The root view is inflated and bound once. A later onCreateDialog reuses it, so the
        // listeners are not attached twice; it leaves the earlier dialog's container first.
        if (rootView == null) {
            // The parent is null because AlertDialog.setView supplies the container.
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_privacy_dialog, null);
            bindViews(rootView);
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return new AlertDialog.Builder(getActivity()).setView(rootView).create();
    }

    private void bindViews(View rootView) {
        privacyCheckBox = rootView.findViewById(R.id.yinsi);
        privacyLink = rootView.findViewById(R.id.jumpToYinsi);
        // The full text opens in a separate activity, and the dialog stays where it is.
        privacyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PrivacyAgreeActivity.class);
                startActivity(intent);
            }
        });
        agreementLink = rootView.findViewById(R.id.jumpToFuwu);
        agreementLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), UserAgreeActivity.class);
                startActivity(intent);
            }
        });
        agreementCheckBox = rootView.findViewById(R.id.fuwu);
        confirmView = rootView.findViewById(R.id.confirm);
        unconfirmView = rootView.findViewById(R.id.unconfirm);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agreeing requires both the privacy and the agreement box to be checked.
                // Otherwise a toast is shown and the listener is not told.
                if (privacyCheckBox.isChecked() && agreementCheckBox.isChecked()) {
                    // With no callback, both buttons do nothing visible.
                    if (callback != null) {
                        callback.onAgree();
                    }
                } else {
                    Toast.makeText(getContext(), "请先同意条款", Toast.LENGTH_SHORT).show();
                }
            }
        });

        unconfirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onDisagree();
                }
            }
        });
    }

    public interface PrivacyListener {
        void onAgree();
        void onDisagree();
    }
}
