/*
 * Screen that ties the logged-in account to a corporation and routes to the next step. When
 * select_corporation is true, initData binds the corporation serialized into the intent; otherwise
 * it asks the presenter to load the list. The presenter then calls back. onBindResult shows a
 * success dialog for status 1 and otherwise goes straight to the corporation login screen.
 * goToSelectCorporation hands the list to the selection screen. The no-corporation dialog and the
 * cancel result both leave through onBackPressed.
 */
package com.cytatix.operator.biz.login.bindcorporation;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.Window;

import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.biz.login.HaveCorporationLoginActivity;
import com.cytatix.operator.biz.login.selectcorporation.SelectCorporationActivity;
import com.cytatix.operator.remote.model.response.BindResp;
import com.cytatix.operator.remote.model.response.LoginCorpResp;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.OneButtonDialog;
import com.branovo.operator.R;

import java.util.List;

import javax.inject.Inject;

public class BindCorporationActivity extends BasePerfectActivity<BindCorporationPresenter> {

    @Inject
    BindCorporationPresenter bindPresenter;

    /**
     * The dialog is not cancelable, so its button is the way to close it, and that dismissal backs
     * out of this screen.
     */
    private void onDialogDismissed(DialogInterface dialog) {
        onBackPressed();
    }

    /**
     * Finishing this screen after starting the login screen keeps back navigation from returning
     * here.
     */
    private void goToHaveCorporationLogin() {
        Intent intent = new Intent(activity, HaveCorporationLoginActivity.class);
        startActivity(intent);
        finish();
    }

    private void onLoginButtonClicked(View view) {
        goToHaveCorporationLogin();
    }

    public void showNoCorporationDialog() {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(getString(R.string.no_corporation));
        OneButtonDialog dlg = builder.build(activity);
        dlg.setCancelable(false);
        dlg.setOnDismissListener(dialog -> onDialogDismissed(dialog));
        dlg.show();
    }

    @Override
    protected BindCorporationPresenter createPresenter() {
        return bindPresenter;
    }

    @Override
    public boolean needsInjection() {
        return true;
    }


    public void finishWithCancelResult() {
        // Result code 100003 equals the server error code that leads the presenter to call this
        // method.
        setResult(100003);
        onBackPressed();
    }

    @Override
    protected void initData() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_bind_corporation);

        Intent intent = getIntent();
        boolean selectCorporation = intent.getBooleanExtra("select_corporation", false);
        if (selectCorporation) {
            // The extra must hold a LoginCorpResp serialized with SerializeUtil; the cast fails
            // otherwise.
            LoginCorpResp resp = (LoginCorpResp) SerializeUtil.deserialize(intent.getByteArrayExtra("login_corp_resp"));
            presenter.bindCorporation(resp);
        } else
            presenter.loadCorporationList();
    }

    public void onBindResult(BindResp response, int requestType) {
        // requestType is the bound corporation's corpStatus: 1 shows a dialog whose button
        // continues to login, and any other value continues at once.
        switch (requestType) {
            case 1:
                OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
                builder.setTitleText(getString(R.string.login_success));
                builder.setContentText(getString(R.string.trial_active_hint));
                OneButtonDialog dlg = builder.build(activity);
                dlg.setClickListener(view -> onLoginButtonClicked(view));
                dlg.setCancelable(false);
                dlg.show();
                break;
            default:
                goToHaveCorporationLogin();
                break;
        }
    }

    public void goToSelectCorporation(List<LoginCorpResp> loginCorpList) {
        Intent intent = new Intent(activity, SelectCorporationActivity.class);
        intent.putExtra("corporation_list", SerializeUtil.serialize(loginCorpList));
        startActivity(intent);
        finish();
    }
}
