/*
 * Shows a bottom-anchored dialog that details one delivery-change record: its delivery mode,
 * delivery address, and text or image remarks. Each is shown as a before value and, for a
 * modification, an after value. The constructor inflates the layout, binds views through
 * ButterKnife and stores what SerializeUtil.deepCopy returns. It then runs normalizeSubOperations
 * before bindSubOperations, because binding picks titles and visible rows from each
 * sub-operation's type, which normalization may rewrite. The binding methods only make views
 * visible and set content, so a section with no matching sub-operation keeps the visibility the
 * layout gives it.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.annimon.stream.Stream;

import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.OperationRecord;
import com.cytatix.operator.utils.SerializeUtil;
import com.branovo.operator.R;

/**
 * 配送更改的详情弹窗
 */
public class DistributionInfoDialog extends BaseDialog {
    @BindView(R.id.tv_change_mode_title)
    TextView tvChangeModeTitle;
    @BindView(R.id.tv_mode_before)
    TextView tvModeBefore;
    @BindView(R.id.tv_mode_after)
    TextView tvModeAfter;
    @BindView(R.id.tv_mode_change)
    TextView tvModeChange;
    @BindView(R.id.line_mode)
    View lineMode;
    @BindView(R.id.tv_change_address_title)
    TextView tvChangeAddressTitle;
    @BindView(R.id.tv_address_before)
    TextView tvAddressBefore;
    @BindView(R.id.tv_address_after)
    TextView tvAddressAfter;
    @BindView(R.id.tv_address_change)
    TextView tvAddressChange;
    @BindView(R.id.line_address)
    View lineAddress;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;

    @BindView(R.id.tv_change_remark_title)
    TextView tvChangeRemarkTitle;
    @BindView(R.id.tv_remark_before)
    TextView tvRemarkBefore;
    @BindView(R.id.iv_before1)
    ImageView ivBefore1;
    @BindView(R.id.iv_before2)
    ImageView ivBefore2;
    @BindView(R.id.iv_before3)
    ImageView ivBefore3;
    @BindView(R.id.tv_remark_change)
    TextView tvRemarkChange;
    @BindView(R.id.tv_remark_after)
    TextView tvRemarkAfter;
    @BindView(R.id.iv_after1)
    ImageView ivAfter1;
    @BindView(R.id.iv_after2)
    ImageView ivAfter2;
    @BindView(R.id.iv_after3)
    ImageView ivAfter3;
    /**
     * Every view is filled from this record, and normalizeSubOperations rewrites its
     * sub-operations' type and contents in place.
     */
    private final OperationRecord operationRecord;

    public DistributionInfoDialog(@NonNull Context context, @NonNull OperationRecord operation) {
        super(context, R.style.BottomDialog);
        setContentView(R.layout.dialog_distribution);
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.BOTTOM);
        operationRecord = SerializeUtil.deepCopy(operation);

        // Runs first so bindSubOperations sees the rewritten types 8 and 10 when it chooses titles
        // and rows.
        normalizeSubOperations();

        bindSubOperations();
    }

    /**
     * 规范化SubOperation,确保类型为9的SubOperation的beforeAfterType是3或者4时,
     * beforeContent和afterContent必须同时有数据,或者同时没有数据
     * 若只存在beforeContent数据,则将该SubOperation的type修改为类型10,这个SubOperation其实是一个删除案例
     * 若只存在afterContent数据,则将该SubOperation的type修改为类型8,这个SubOperation其实是一个新增案例
     * <p>
     * 规范化SubOperation,确保类型为9的SubOperation的beforeAfterType是2时,
     * beforeContent和afterContent必须同时有数据,或者同时没有数据
     * 若只存在beforeContent数据,则将该SubOperation的type修改为类型10,这个SubOperation其实是一个删除案例
     * 若只存在afterContent数据,则将该SubOperation的type修改为类型8,这个SubOperation其实是一个新增案例
     */
    private void normalizeSubOperations() {

        // The counts are made separately for all remark sub-operations (beforeAfterType 3 or 4)
        // and all address ones (2), and the decision below applies to each group as a whole.
        // Example: a text remark with before "a" and after "" plus an image remark with before
        // "u1" and after "" give beforeRemarkCount 2 and afterRemarkCount 0.
        int beforeRemarkCount = 0, afterRemarkCount = 0;
        int beforeAddressCount = 0, afterAddressCount = 0;

        for (OperationRecord.SubOperation subOperation : operationRecord.subOperations) {
            if (subOperation.type == 9 && (subOperation.beforeAfterType == 3
                    || subOperation.beforeAfterType == 4)) {

                if (!TextUtils.isEmpty(subOperation.beforeContent)) {
                    beforeRemarkCount++;
                }
                if (!TextUtils.isEmpty(subOperation.afterContent)) {
                    afterRemarkCount++;
                }
            }

            if (subOperation.type == 9 && subOperation.beforeAfterType == 2) {

                if (!TextUtils.isEmpty(subOperation.beforeContent)) {
                    beforeAddressCount++;
                }
                if (!TextUtils.isEmpty(subOperation.afterContent)) {
                    afterAddressCount++;
                }
            }
        }

        // This holds only when some remark has before content and none has after content. Every
        // type 9 remark then becomes type 10 with its contents kept, so with the example both
        // remarks become type 10. One remark with only before and another with only after give
        // counts 1 and 1, so neither branch runs and both stay type 9.
        if (afterRemarkCount != beforeRemarkCount && afterRemarkCount == 0) {

            Stream.of(operationRecord.subOperations)
                    .filter(subOperation -> subOperation.type == 9 && (subOperation.beforeAfterType == 3
                            || subOperation.beforeAfterType == 4))
                    .forEach(subOperation -> subOperation.type = 10);
        } else {
            // Here no remark has before content and at least one has after content. Each type 9
            // remark becomes type 8, and its after content moves into beforeContent, because the
            // add case fills only the before row and before image slots. Example: before "" and
            // after "x" ends as type 8 with before "x" and after "". Both counts at zero changes
            // nothing.
            if (beforeRemarkCount == 0 && afterRemarkCount > 0) {

                Stream.of(operationRecord.subOperations)
                        .filter(subOperation -> subOperation.type == 9 && (subOperation.beforeAfterType == 3
                                || subOperation.beforeAfterType == 4))
                        .forEach(subOperation -> {
                            subOperation.type = 8;
                            subOperation.beforeContent = subOperation.afterContent;
                            subOperation.afterContent = "";
                        });
            }
        }

        // The address group follows the same rule. Before content with no after content anywhere
        // turns each type 9 address into type 10; the reverse turns it into type 8 with the
        // content moved into beforeContent.
        if (beforeAddressCount > 0 && afterAddressCount == 0) {

            Stream.of(operationRecord.subOperations)
                    .filter(subOperation -> subOperation.type == 9 && subOperation.beforeAfterType == 2)
                    .forEach(subOperation -> subOperation.type = 10);
        } else {
            if (beforeAddressCount == 0 && afterAddressCount > 0) {

                Stream.of(operationRecord.subOperations)
                        .filter(subOperation -> subOperation.type == 9 && subOperation.beforeAfterType == 2)
                        .forEach(subOperation -> {
                            subOperation.type = 8;
                            subOperation.beforeContent = subOperation.afterContent;
                            subOperation.afterContent = "";
                        });
            }
        }
    }

    private void bindSubOperations() {
        // Only records with operation type 16 are rendered; for any other, every section stays as
        // the layout defines it.
        if (operationRecord.operationType != 16) {
            return;
        }
        // Sub-operations with the same beforeAfterType write into the same views, so the last
        // one's title and text remain. beforeAfterType values other than 1 to 4 are skipped.
        for (OperationRecord.SubOperation subOperation : operationRecord.subOperations) {
            // 1: 配送方式, 2: 配送地址, 3: 文字备注, 4: 图片备注
            switch (subOperation.beforeAfterType) {
                case 1:
                    bindModeChange(subOperation);
                    break;
                case 2:
                    bindAddressChange(subOperation);
                    break;
                case 3:
                case 4:
                    bindRemarkChange(subOperation);
                    break;
            }
        }
    }

    /**
     * Sets the remark title by type, then shows either before/after text (beforeAfterType 3) or
     * comma-separated image lists (4). The after text and tvRemarkChange appear only for type 9.
     * Image lists appear whenever they are non-empty, so for type 8 the images moved into
     * beforeContent fill the before slots.
     */
    private void bindRemarkChange(OperationRecord.SubOperation subOperation) {
        switch (subOperation.type) {
            case 8://创建
                tvChangeRemarkTitle.setText(R.string.add_distribution_remark);
                break;
            case 9://修改
                tvChangeRemarkTitle.setText(R.string.change_distribution_remark);
                break;
            case 10://删除
                tvChangeRemarkTitle.setText(R.string.delete_distribution_remark);
                break;
        }
        showViews(tvChangeRemarkTitle);
        if (subOperation.type == 9) {
            showViews(tvRemarkChange);
        }

        if (subOperation.beforeAfterType == 3) {
            showViews(tvRemarkBefore);
            tvRemarkBefore.setText(subOperation.beforeContent);
            if (subOperation.type == 9) {
                showViews(tvRemarkAfter);
                tvRemarkAfter.setText(subOperation.afterContent);
            }
        } else {
            // The isEmpty check skips a null or empty list; otherwise each comma-separated URL
            // goes with its position to showBeforeImage.
            if (!TextUtils.isEmpty(subOperation.beforeContent)) {
                Stream.of(subOperation.beforeContent.split(","))
                        .forEachIndexed(this::showBeforeImage);
            }

            if (!TextUtils.isEmpty(subOperation.afterContent)) {
                Stream.of(subOperation.afterContent.split(","))
                        .forEachIndexed(this::showAfterImage);
            }
        }
    }

    /**
     * Positions 0, 1 and 2 map to the three before slots, and the URL is loaded into that slot.
     * Positions 3 and up match no branch, so "u1,u2,u3,u4" shows only three images.
     */
    private void showBeforeImage(int index, String url) {

        if (index == 0) {
            ivBefore1.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadGoodsLogo("product_img_small", url, ivBefore1);
        }
        if (index == 1) {
            ivBefore2.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadGoodsLogo("product_img_small", url, ivBefore2);
        }
        if (index == 2) {
            ivBefore3.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadGoodsLogo("product_img_small", url, ivBefore3);
        }
    }

    /**
     * The after images use the same three-slot mapping; URLs past the third are dropped.
     */
    private void showAfterImage(int index, String url) {
        if (index == 0) {
            ivAfter1.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadGoodsLogo("product_img_small", url, ivAfter1);
        }
        if (index == 1) {
            ivAfter2.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadGoodsLogo("product_img_small", url, ivAfter2);
        }
        if (index == 2) {
            ivAfter3.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadGoodsLogo("product_img_small", url, ivAfter3);
        }
    }

    /**
     * The title, before text and divider are always shown; tvAddressChange and the after text
     * appear only for type 9. For types 8 and 10 the single value shown is beforeContent, which
     * normalization fills in the add case.
     */
    private void bindAddressChange(OperationRecord.SubOperation subOperation) {

        switch (subOperation.type) {
            case 8://创建
                tvChangeAddressTitle.setText(R.string.add_distribution_address);
                break;
            case 9://修改
                tvChangeAddressTitle.setText(R.string.change_distribution_address);
                break;
            case 10://删除
                tvChangeAddressTitle.setText(R.string.delete_distribution_address);
                break;
        }

        showViews(tvChangeAddressTitle, tvAddressBefore, lineAddress);

        tvAddressBefore.setText(subOperation.beforeContent);

        if (subOperation.type == 9) {

            showViews(tvAddressChange, tvAddressAfter);
            tvAddressAfter.setText(subOperation.afterContent);
        }
    }

    /**
     * Follows the same display rule as bindAddressChange, for delivery mode (beforeAfterType 1).
     * Mode sub-operations are not normalized, so a type 9 one shows both values as received.
     */
    private void bindModeChange(OperationRecord.SubOperation subOperation) {

        switch (subOperation.type) {
            case 8://创建
                tvChangeModeTitle.setText(R.string.add_distribution_mode);
                break;
            case 9://修改
                tvChangeModeTitle.setText(R.string.change_distribution_mode);
                break;
            case 10://删除
                tvChangeModeTitle.setText(R.string.delete_distribution_mode);
                break;
        }

        showViews(tvChangeModeTitle, tvModeBefore, lineMode);

        tvModeBefore.setText(subOperation.beforeContent);

        if (subOperation.type == 9) {

            showViews(tvModeChange, tvModeAfter);
            tvModeAfter.setText(subOperation.afterContent);
        }
    }

    private void showViews(View... views) {
        for (View v : views) {
            v.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The close icon is wired to this handler through the ViewBinding class.
     */
    @OnClick(R.id.iv_cancel)
    public void onClick() {
        this.dismiss();
    }
}
