/*
 * Presenter that sends the app's bulletin, app-update, log-upload and region lookup requests
 * through apiProvider and reports results to a Callback or to the log. Most chains compose
 * transformer(), and failures go to a SimpleErrorConsumer. Parameter maps come from paramsProvider
 * or a new HashMap and are wrapped with KpOperatorApiManager.create. Shared state is the last
 * AppRelease from checkAppUpdate and a PageLoader for staff bulletin messages. Log upload runs
 * uploadLocalLogs, then zipFiles, then uploadFile and sendLogRecord; the last successful upload
 * day is stored in shared preferences under last_upload_log_time and read back through isNewerLog.
 */
package com.cytatix.operator.data;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.cytatix.operator.AppConfig;
import com.cytatix.operator.data.ui.BasePresenter;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.pojo.AppRelease;
import com.cytatix.operator.pojo.Bulletin;
import com.cytatix.operator.pojo.BulletinConfig;
import com.cytatix.operator.pojo.BulletinStaffMsg;
import com.cytatix.operator.pojo.City;
import com.cytatix.operator.pojo.Country;
import com.cytatix.operator.pojo.District;
import com.cytatix.operator.pojo.Industry;
import com.cytatix.operator.pojo.Province;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespPageList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.BulletinListReq;
import com.cytatix.operator.remote.model.request.BulletinRecord;
import com.cytatix.operator.remote.model.response.BulletinSummaryResp;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.MediaFileUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.NumberValidator;
import com.cytatix.operator.utils.SharedPrefsUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.Deflater;

public class BulletinManager extends BasePresenter {
    /**
     * Last release returned by checkAppUpdate; it stays null until a check succeeds and is
     * replaced on each later success.
     */
    private AppRelease appRelease;
    /**
     * Loads pages of the staff's bulletin messages; each page request is stamped with the current
     * staff id and corp id before it is sent, so callers need not set them.
     */
    private PageLoader<BulletinStaffMsg> staffMsgList = new PageLoader<BulletinStaffMsg>("CommonManager") {
        @Override
        public Observable<ApiRespPageList<BulletinStaffMsg>> requestPage(PageRequest pageRequest) {
            // The cast requires the loader's page requests to be BulletinListReq instances.
            BulletinListReq bulletinListReq = (BulletinListReq) pageRequest;
            bulletinListReq.staffId = SessionManager.getInstance().getStaffId();
            bulletinListReq.corpId = BulletinManager.this.corpProvider.get().getCorpId();
            return BulletinManager.this.apiProvider.get().getBulletinList(bulletinListReq);
        }
    };

    /**
     * Success handler of checkAppUpdate: it stores the release before calling back, so
     * getAppRelease already returns it while the callback runs.
     */
    private void onAppUpdateChecked(Callback callback, ApiResp apiResp) throws Exception {
        this.appRelease = (AppRelease) apiResp.data;
        callback.onSuccess(this.appRelease);
    }

    // Preloads the flash bulletin image and caches the bulletin as JSON (empty when there is none).
    static ApiResp saveFlashBulletin(ApiResp resp) throws Exception {
        Object data = resp.data;
        if (data != null) {
            String s;
            // The image is only warmed into Glide's file cache; submit() is not waited on, so the
            // JSON is saved whether or not the download finishes.
            if (((BulletinConfig) data).flashBulletin != null) {
                Glide.with(AppConfig.getInstance().getContext()).asFile()
                        .load(FileUploadManager.getUrl(((BulletinConfig) resp.data).flashBulletin.position6Image)).submit();
                s = JsonHelper.getInstance().toJson(((BulletinConfig) resp.data).flashBulletin);
            } else {
                s = "";
            }
            // An empty string overwrites any flash bulletin cached earlier; when data is null the
            // stored value is left as it was.
            SharedPrefsUtil.getDefaultPreferences().edit().putString("flash_bulletin", s).apply();
        }
        return resp;
    }

    /**
     * One day's log upload target: date is the yyyyMMdd string matched against log file names, and
     * path is the remote name kp_log/<corpId>/<date>_<deviceUuid>.
     */
    public static class LogUploadSpec {
        public String date;
        public String path;
    }

    /**
     * totalLength must be the summed length of the files. They are concatenated in list order, so 10, 20 and
     * 30 byte files land at offsets 0, 10 and 30 of a 60 byte buffer. The int casts keep the total
     * under 2 GB.
     */
    private byte[] zipFiles(List<File> list, long totalLength) throws IOException {
        byte[] raw = new byte[((int) totalLength)];
        int offset = 0;
        InputStream inputStream = null;
        for (File next : list) {
            inputStream = new FileInputStream(next);
            inputStream.read(raw, offset, (int) next.length());
            offset = (int) (((long) offset) + next.length());
        }
        inputStream.close();
        byte[] compressed = new byte[((int) totalLength)];
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        // Deflater output goes into a buffer as large as the input, and copyOf trims it to the
        // bytes written, e.g. 60 raw bytes deflated to 25 give a 25 byte array.
        int deflate = deflater.deflate(compressed);
        deflater.end();
        return Arrays.copyOf(compressed, deflate);
    }

    /**
     * Tells the server where the uploaded log lives: logType is the target SDK and logText the URL
     * FileUploadManager builds for the upload path. Success and failure are only logged.
     */
    private Disposable sendLogRecord(String path) {
        Map newParams = this.paramsProvider.get();
        newParams.put("logType", AppConfig.getInstance().getTargetSdk());
        newParams.put("deviceUuid", SessionManager.getInstance().getDevice().uuid);
        newParams.put("logText", FileUploadManager.getUrl(path));
        return this.apiProvider.get().addLogRecord(KpOperatorApiManager.create(newParams)).compose(transformer())
                .subscribe(resp -> Logger.logInfo("CommonManager", "addLogRecord success"), new SimpleErrorConsumer(null, false));
    }

    /**
     * A single form part named "files", with fileName as its file name.
     */
    private static List<MultipartBody.Part> buildMultipartParts(String fileName, byte[] data) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("files", fileName, RequestBody.create(MediaType.parse("*/*"), data));
        builder.setType(MultipartBody.FORM);
        return builder.build().parts();
    }

    // True when the file name ends with a numeric date later than the last upload date.
    private boolean isNewerLog(String fileName, long lastUploadDay) {
        // Stays 0 when no upload was recorded (lastUploadDay == 0), so only names containing today's date are
        // picked then.
        int logDay = 0;
        if (lastUploadDay != 0) {
            try {
                // Takes the text between the last underscore and the last dot, e.g. "name_N.ext"
                // gives N; non-digit text or a missing underscore leaves logDay at 0, and a name
                // without a dot throws in substring, which is caught and logged.
                int lastIndexOf = fileName.lastIndexOf("_");
                if (lastIndexOf != -1) {
                    String substring = fileName.substring(lastIndexOf + 1, fileName.lastIndexOf("."));
                    if (NumberValidator.isDigitsOnly(substring)) {
                        logDay = NumberUtils.parseInt(substring);
                    }
                }
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        }
        return logDay != 0 && ((long) logDay) > lastUploadDay;
    }

    /**
     * A null callback is allowed. toast is passed on to the error consumer.
     */
    public Disposable markBulletin(long bulletinId, int type, int bulletinType, boolean toast, Callback<ApiVoidResp> callback) {
        // Starts from paramsProvider's base map and adds the bulletin id and the two type codes.
        Map newParams = this.paramsProvider.get();
        newParams.put("bulletinId", bulletinId);
        newParams.put("type", type);
        newParams.put("bulletinType", bulletinType);
        return this.apiProvider.get().markBulletin(KpOperatorApiManager.create(newParams)).compose(transformer()).subscribe(resp -> {
            if (callback != null) {
                callback.onSuccess(resp);
            }
        }, new SimpleErrorConsumer(callback, toast));
    }

    public Disposable queryBulletinSummary(boolean toast, Callback<BulletinSummaryResp> callback) {
        // Sends only paramsProvider's base map; on success the callback receives resp.data, and a
        // null callback is skipped.
        return this.apiProvider.get().queryBulletinSummary(KpOperatorApiManager.create(this.paramsProvider.get())).compose(transformer()).subscribe(resp -> {
            if (callback != null) {
                callback.onSuccess(resp.data);
            }
        }, new SimpleErrorConsumer(callback, toast));
    }

    public Disposable queryOneBulletin(long bulletinId, Callback<Bulletin> callback) {
        // Builds a new HashMap rather than using paramsProvider, so the request map holds only the
        // bulletin id and the current staff's id and name.
        HashMap hashMap = new HashMap();
        hashMap.put("bulletinId", bulletinId);
        hashMap.put("operatorId", SessionManager.getInstance().getStaffId());
        hashMap.put("operatorName", SessionManager.getInstance().getCurrentStaff().staffName);
        // The callback is not handed to the error consumer, so it is called only on success.
        return this.apiProvider.get().queryOneBulletin(KpOperatorApiManager.create(hashMap)).compose(transformer()).subscribe(resp -> {
            if (callback != null) {
                callback.onSuccess(resp.data);
            }
        }, new SimpleErrorConsumer(null, false));
    }

    public Disposable reportBulletin(BulletinRecord bulletinRecord, Callback<ApiVoidResp> callback) {
        // The BulletinRecord is sent as is; as in queryOneBulletin, the callback hears only of
        // success.
        return this.apiProvider.get().reportBulletin(bulletinRecord).compose(transformer()).subscribe(resp -> {
            if (callback != null) {
                callback.onSuccess(resp);
            }
        }, new SimpleErrorConsumer(null, false));
    }

    @NonNull
    Disposable uploadFile(byte[] data, String path) {
        Logger.logInfoFormat("CommonManager", "uploadFile path %s", path);
        // Schedules on the io and main threads directly instead of using transformer(). On success
        // it stores today's date as a yyyyMMdd int under last_upload_log_time, which isNewerLog
        // later compares file names with.
        return this.apiProvider.get().uploadFiles(buildMultipartParts(path, data)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> SharedPrefsUtil.getDefaultPreferences().edit()
                        .putInt("last_upload_log_time", NumberUtils.parseInt(DateUtil.formatTime(System.currentTimeMillis(), "yyyyMMdd"))).apply(),
                        new SimpleErrorConsumer(null));
    }

    void uploadLocalLogs() {
        Logger.logInfo("CommonManager", "uploadLocalLog start");
        // Flushed first so buffered entries reach the log files before they are listed and read.
        Logger.flushLog();
        ArrayList specs = new ArrayList();
        // Runs once, for i = 0, so only today's spec is built; each further i would step one day
        // (86400000 ms) back.
        for (int i = 0; i < 1; i++) {
            LogUploadSpec logUploadSpec = new LogUploadSpec();
            logUploadSpec.date = DateUtil.formatDate(LocaleManager.getInstance().getCalendar(System.currentTimeMillis() - (((long) i) * 86400000)).getTime(), "yyyyMMdd");
            logUploadSpec.path = String.format("%s/%s/%s_%s", "kp_log", this.corpProvider.get().getCorpId(), logUploadSpec.date, SessionManager.getInstance().getDevice().uuid);
            specs.add(logUploadSpec);
        }
        // If the directory cannot be listed this is null, and the loop below then throws inside
        // the try, so the attempt ends in the logged catch.
        File[] listFiles = new File(MediaFileUtil.getSubDir("log")).listFiles();
        // 0 when no upload has succeeded yet.
        long lastUploadDay = (long) SharedPrefsUtil.getDefaultPreferences().getInt("last_upload_log_time", 0);
        Iterator it = specs.iterator();
        while (it.hasNext()) {
            LogUploadSpec spec = (LogUploadSpec) it.next();
            try {
                ArrayList logFiles = new ArrayList();
                long totalLength = 0;
                for (File file : listFiles) {
                    String name = file.getName();
                    // A file is picked if its name contains today's date anywhere or ends with a
                    // day later than the last upload, so logs from days after that upload are sent
                    // too.
                    if (name.contains(spec.date) || isNewerLog(name, lastUploadDay)) {
                        logFiles.add(file);
                        totalLength += file.length();
                    }
                }
                if (logFiles.size() > 0) {
                    Logger.logInfoFormat("CommonManager", "uploadLocalLogToServer %s %d", spec.date, Long.valueOf(totalLength));
                    // A read or compression failure in zipFiles lands in the catch and skips both
                    // requests; otherwise sendLogRecord starts right away without waiting for the
                    // upload result, and the two requests run independently.
                    uploadFile(zipFiles(logFiles, totalLength), spec.path);
                    sendLogRecord(spec.path);
                }
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        }
    }

    public Disposable checkAppUpdate(Callback<AppRelease> callback) {
        Logger.logInfo("CommonManager", "checkAppUpdate start");
        Map hashMap = new HashMap();
        // platform carries the target SDK and releaseCode the device id; the result reaches the
        // callback through onAppUpdateChecked.
        hashMap.put("platform", AppConfig.getInstance().getTargetSdk());
        hashMap.put("releaseCode", AppConfig.getInstance().getDeviceId());
        return this.apiProvider.get().checkAppUpdate(KpOperatorApiManager.create(hashMap)).compose(transformer())
                .subscribe(resp -> onAppUpdateChecked(callback, resp), new SimpleErrorConsumer(callback));
    }

    public AppRelease getAppRelease() {
        return this.appRelease;
    }

    public Disposable queryBulletinConfig(Callback<BulletinConfig> callback) {
        Map newParams = this.paramsProvider.get();
        // Sends the current staff's role and the string type "1"; the response goes through
        // ApiRespMapper.INSTANCE before the usual transformer().
        newParams.put("role", SessionManager.getInstance().getCurrentStaff().role);
        newParams.put("type", "1");
        return this.apiProvider.get().bulletinConfig(KpOperatorApiManager.create(newParams)).map(ApiRespMapper.INSTANCE).compose(transformer()).subscribe(resp -> {
            if (callback != null) {
                callback.onSuccess(resp.data);
            }
        }, new SimpleErrorConsumer(null, false));
    }

    public PageLoader<BulletinStaffMsg> getStaffMsgList() {
        return this.staffMsgList;
    }

    /**
     * callback must not be null. When withAll is set and provinceId is not -1, a leading "all" entry with id -1
     * is added. Error handling depends on whether provinceId is -1.
     */
    public Disposable loadCities(boolean withAll, long provinceId, Callback<List<City>> callback) {
        HashMap hashMap = new HashMap();
        hashMap.put("provinceId", Long.valueOf(provinceId));
        return this.apiProvider.get().getCityList(KpOperatorApiManager.create(hashMap)).compose(transformer()).subscribe(apiRespList -> {
            if (withAll && provinceId != -1) {
                City city = new City();
                city.cityId = -1L;
                city.cityName = "所有市";
                // The entry goes into the response's own list at index 0, so callers receive it as
                // the first item.
                apiRespList.data.add(0, city);
            }
            callback.onSuccess(apiRespList.data);
        }, new SimpleErrorConsumer(callback, provinceId != -1));
    }

    /**
     * callback must not be null. When withAll is set, an "all countries" entry with id -1 is always
     * prepended.
     */
    public Disposable loadCountries(boolean withAll, Callback<List<Country>> callback) {
        // Takes no parameters, so the list is not narrowed by any parent id.
        return this.apiProvider.get().getCountryList().compose(transformer()).subscribe(apiRespList -> {
            if (withAll) {
                Country country = new Country();
                country.countryId = -1L;
                country.countryName = "所有国家";
                apiRespList.data.add(0, country);
            }
            callback.onSuccess(apiRespList.data);
        }, new SimpleErrorConsumer(callback));
    }

    /**
     * Works like loadCities one level down: an "all districts" entry with id -1 leads the list
     * only when withAll is set and cityId is not -1, and the error consumer's flag is false for
     * cityId -1. callback must not be null.
     */
    public Disposable loadDistricts(boolean withAll, long cityId, Callback<List<District>> callback) {
        HashMap hashMap = new HashMap();
        hashMap.put("cityId", Long.valueOf(cityId));
        return this.apiProvider.get().getDistrictList(KpOperatorApiManager.create(hashMap)).compose(transformer()).subscribe(apiRespList -> {
            if (withAll && cityId != -1) {
                District district = new District();
                district.districtId = -1L;
                district.districtName = "所有区";
                apiRespList.data.add(0, district);
            }
            callback.onSuccess(apiRespList.data);
        }, new SimpleErrorConsumer(callback, cityId != -1));
    }

    /**
     * Unlike the other loaders it accepts a null callback, and it adds no "all" entry.
     */
    public Disposable loadIndustries(Callback<List<Industry>> callback) {
        return this.apiProvider.get().getIndustryList().compose(transformer()).subscribe(apiRespList -> {
            if (callback != null) {
                callback.onSuccess(apiRespList.data);
            }
        }, new SimpleErrorConsumer(callback));
    }

    /**
     * Like loadCities one level up, keyed by countryId: withAll adds an "all provinces" entry with
     * id -1 only when countryId is not -1, and the error consumer's flag follows the same test.
     * callback must not be null.
     */
    public Disposable loadProvinces(boolean withAll, long countryId, Callback<List<Province>> callback) {
        HashMap hashMap = new HashMap();
        hashMap.put("countryId", Long.valueOf(countryId));
        return this.apiProvider.get().getProvinceList(KpOperatorApiManager.create(hashMap)).compose(transformer()).subscribe(apiRespList -> {
            if (withAll && countryId != -1) {
                Province province = new Province();
                province.provinceId = -1L;
                province.provinceName = "所有省";
                apiRespList.data.add(0, province);
            }
            callback.onSuccess(apiRespList.data);
        }, new SimpleErrorConsumer(callback, countryId != -1));
    }
}
