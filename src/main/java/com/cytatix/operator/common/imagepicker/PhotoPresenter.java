/*
 * Uploads a picked image, then stores the returned URL on the record the photo type names: the
 * corporation logo, the signed-in staff member's avatar or the cloud store share image. Each
 * branch reads the current record, sets one field and writes the whole record back, so the other
 * fields are saved as just loaded. A failure at any step of the chain calls view.resetImage, and
 * the final successful write calls view.onSaveSucceed. Disposables from the load and update calls
 * are passed to addDisposable.
 */
package com.cytatix.operator.common.imagepicker;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.model.response.VoidResp;

import java.io.File;

public class PhotoPresenter extends BasePresenter<PhotoActivity> {

  private void updateCorporationLogo(final String logoName) {
    Callback<Corporation> single = new Callback<Corporation>() {
      @Override
      public void onError(Throwable e) {
        view.resetImage();
      }

      @Override
      public void onSuccess(Corporation corporation) {
        // The update is built inside the load callback, so it starts only after the corporation
        // has been fetched.
        corporation.corpLogo = logoName;
        Callback<VoidResp> unitSingle = new Callback<VoidResp>() {
          @Override
          public void onError(Throwable e) {
            view.resetImage();
          }

          @Override
          public void onSuccess(VoidResp aVoid) {
            view.onSaveSucceed();
          }
        };
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().updateCorporation(corporation, unitSingle));
      }
    };
    addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().loadCorporation(single));
  }

  private void updateCloudStoreShareImg(final String logoName) {
    Callback<CorporationSetting> single = new Callback<CorporationSetting>() {
      @Override
      public void onError(Throwable e) {
        view.resetImage();
      }

      @Override
      public void onSuccess(CorporationSetting corporationSetting) {
        // Follows the same load, modify and save order as the logo, but on the corporation
        // setting.
        corporationSetting.cloudStoreShareImg = logoName;
        Callback<CorporationSetting> unitSingle = new Callback<CorporationSetting>() {
          @Override
          public void onError(Throwable e) {
            view.resetImage();
          }

          @Override
          public void onSuccess(CorporationSetting setting) {
            view.onSaveSucceed();
          }
        };
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().updateCorporationSetting(corporationSetting, unitSingle));
      }
    };
    addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().loadCorporationSetting(single));
  }

  /**
   * Also the final step of updateStaffAvatar; a failed write resets the image.
   */
  public void saveStaff(Staff staff) {
    Callback<VoidResp> unitSingle = new Callback<VoidResp>() {
      @Override
      public void onError(Throwable e) {
        view.resetImage();
      }

      @Override
      public void onSuccess(VoidResp voidResp) {
        view.onSaveSucceed();
      }
    };
    addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().updateStaff(staff, unitSingle));
  }

  public void updateStaffAvatar(final String staffAvatar) {
    // The avatar goes on the staff record whose id the session manager holds, not on a staff
    // object from the caller.
    long uid = KpApp.getAppComponent().getSessionManager().getStaffId();
    Callback<Staff> single = new Callback<Staff>() {
      @Override
      public void onError(Throwable e) {
        view.resetImage();
      }

      @Override
      public void onSuccess(Staff staff) {
        staff.staffAvatar = staffAvatar;
        saveStaff(staff);
      }
    };
    addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().getStaff(uid, single));
  }

  public void uploadImage(String path, PhotoActivity.PhotoType photoType) {
    File file = new File(path);
    // For a missing file no request is made, and the view gets neither resetImage nor
    // onSaveSucceed.
    if (file.exists()) {

      Callback<String> singleObserver = new Callback<String>() {
        @Override
        public void onError(Throwable e) {
          view.resetImage();
        }

        @Override
        public void onSuccess(String imageUrl) {
          // Any other photo type stops here: the upload is done, nothing is saved and the view
          // gets no callback.
          if (photoType == PhotoActivity.PhotoType.CORPORATION_LOGO) {//上传成功后保存信息
            updateCorporationLogo(imageUrl);
          } else if (photoType == PhotoActivity.PhotoType.STAFF_AVATAR) {
            updateStaffAvatar(imageUrl);
          } else if (photoType == PhotoActivity.PhotoType.SHOP_MICKYHOUSE) {
            updateCloudStoreShareImg(imageUrl);
          }
        }
      };
      // Every photo type uploads into the user_header_img directory, and the callback receives the
      // URL that is then saved.
      KpApp.getAppComponent().getDataManager().getFileUploadManager().uploadToDirectory("user_header_img", file, singleObserver);
    }
  }
}
