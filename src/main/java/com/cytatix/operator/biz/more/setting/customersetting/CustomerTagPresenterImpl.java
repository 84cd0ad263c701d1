/*
 * Presenter for the tag screen. It forwards each action to CorporationManager and maps the
 * callbacks onto CustomerTagView. Every request first calls view.showError("") and registers its
 * subscription through addDisposable. Most callbacks call hideProgress, except that saveTag and
 * deleteTag start loadTags on success and leave the view update to it. A failed or refused flag
 * change calls refreshCustomerFlag so the switch returns to the saved state.
 */
package com.cytatix.operator.biz.more.setting.customersetting;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.CustomerTagUseRes;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.branovo.operator.R;

import java.util.List;

import javax.inject.Inject;

public class CustomerTagPresenterImpl extends BasePresenter<CustomerTagView> implements CustomerTagPresenter {
    private CorporationManager repository;

    @Inject
    CustomerTagPresenterImpl(CorporationManager repository) {
        this.repository = repository;
    }

    @Override
    public void checkBeforeAddTag() {
        view.showError("");
        addDisposable(repository.checkAddCustomerTag(new Callback<CommonResponse>() {
            @Override
            public void onError(Throwable error) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(CommonResponse response) {
                view.hideProgress();
                // 可以添加
                if (TextUtils.isEmpty(response.msg)) {
                    view.showAddTagDialog();
                } else {
                    view.showMessage(response.msg);
                }
            }
        }));
    }

    @Override
    public void loadTagUsage(CustomerTag tag) {
        view.showError("");
        addDisposable(repository.loadCustomerTagUse(tag.tagId, new Callback<CustomerTagUseRes>() {
            @Override
            public void onError(Throwable error) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(CustomerTagUseRes tagUse) {
                view.hideProgress();

                // The tag is passed on with its usage so the confirmation can name it and delete
                // it by its id.
                view.showDeleteTagConfirm(tag, tagUse);
            }
        }));
    }

    @Override
    public void saveTag(CustomerTag tag) {
        view.showError("");
        addDisposable(repository.addOrUpdateCustomerTag(tag, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable error) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(VoidResp response) {
                // Reloading the list closes the dialog and hides progress through showTags.
                loadTags();
            }
        }));
    }

    @Override
    public void deleteTag(long tagId) {
        view.showError("");
        addDisposable(repository.deleteCustomerTag(tagId, new Callback<VoidResp>() {
            @Override
            public void onError(Throwable error) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(VoidResp response) {
                // Same refresh as after a save, so the deleted row disappears once the list
                // reloads.
                loadTags();
            }
        }));
    }

    @Override
    public void loadTags() {
        view.showError("");
        addDisposable(repository.loadCustomerTags(new Callback<List<CustomerTag>>() {
            @Override
            public void onError(Throwable error) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(List<CustomerTag> customerTags) {
                view.hideProgress();
                view.showTags(customerTags);
            }
        }));
    }

    @Override
    public void updateCorporationSetting(CorporationSetting corporation) {
        view.showError("");
        addDisposable(repository.updateCorporationSetting(corporation, new Callback<CorporationSetting>() {
            @Override
            public void onError(Throwable error) {
                view.hideProgress();

                // The user has already flipped the switch, so it is reset from the view's saved
                // setting.
                view.refreshCustomerFlag();
            }

            @Override
            public void onSuccess(CorporationSetting corporation) {
                view.hideProgress();
                view.onCorporationSettingUpdated(corporation);
            }
        }));
    }

    @Override
    public void checkBeforeCloseCustomerTag(CorporationSetting corporation) {
        view.showError("");
        addDisposable(repository.checkCloseCustomerTag(new Callback<Integer>() {
            @Override
            public void onError(Throwable error) {
                view.hideProgress();

                view.refreshCustomerFlag();
            }

            @Override
            public void onSuccess(Integer count) {
                view.hideProgress();

                // Any positive count blocks closing: a message is shown and the switch is reset.
                // Zero leads to the confirm dialog. For example, a count of 2 refuses and a count
                // of 0 asks.
                if (count > 0) {
                    view.showMessage(view.getViewContext().getString(R.string.can_not_close_customer_tag_hint));
                    view.refreshCustomerFlag();
                } else {
                    view.showCloseCustomerTagConfirm(corporation);
                }
            }
        }));
    }
}
