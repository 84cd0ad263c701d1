/*
 * Shows a read-only detail page for one offline customer that arrives as a serialized byte array.
 * initPage deserializes the customer and leaves with a toast if it or its entity is missing;
 * otherwise it calls bindCustomerInfo. bindCustomerInfo picks one of three layouts from the
 * customer id and status bits, then fills the name, contact, address, handler and remark rows. It
 * ends with setDefaultPriceText, which reads corp settings, customer tags and price types from
 * shared managers to label the default price row.
 */
package com.cytatix.operator.biz.offline.customer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.k.presenter.ManagerRegistry;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.CorpSettingRead;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.TextAbbrUtils;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.branovo.operator.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class OfflineCustomerDetailActivity extends BaseBizActivity {

    @BindView(R.id.iv_user_head)
    RoundedImageView ivUserHead;
    @BindView(R.id.rl_user_head)
    RelativeLayout rlUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    NumberTextView tvUserPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_handler_person)
    TextView tvHandlerPerson;
    @BindView(R.id.ll_handler_person)
    LinearLayout llHandlerPerson;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.tv_visit_num)
    TextView tvVisitNum;
    @BindView(R.id.ll_visit_num)
    LinearLayout llVisitNum;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.ll_customer)
    LinearLayout llCustomer;
    @BindView(R.id.tv_default_customer)
    TextView tvDefaultCustomer;
    @BindView(R.id.sji_default_price)
    SettingJumpItem sjiDefaultPrice;
    @BindView(R.id.ll_customer_detail)
    LinearLayout llCustomerDetail;
    @BindView(R.id.iv_cloud_checked)
    ImageView ivCloudChecked;

    /**
     * Set once in initPage. bindCustomerInfo and setDefaultPriceText read it and assume it and its
     * customerEntity are non-null, which initPage ensures before calling them.
     */
    protected Customer customer;

    /**
     * Fills sjiDefaultPrice with either the name of the customer's tag or the name of the price
     * type at the customer's default index. If nothing matches, the row keeps whatever text it
     * already had.
     */
    private void setDefaultPriceText() {
        CorpSettingRead corpSettingRead = ManagerRegistry.getInstance().getCorpManager().getCorpSetting();
        List<CustomerTag> customerTagList = ManagerRegistry.getInstance().getCorpManager().getCustomerTags();
        List<ProductSetting.PriceType> priceTypes = CorpDataUtils.getProductSetting().priceTypeList;
        // customer flag 8 with a tag set: the default price is shown as the customer's tag
        if ((corpSettingRead.getCustomerFlag() & 8L) != 0L
                && ((corpSettingRead.getCustomerFlag() & 8L) == 0L
                || customer.customerEntity.customerTagId != 0L)) {
            // The outer test already requires bit 8, so the condition holds only when bit 8 is set
            // and customerTagId is non-zero. Tag ids are matched exactly, and if two tags share
            // the id, the later one's name wins.
            for (int index = 0; index < customerTagList.size(); index++) {
                CustomerTag customerTag = customerTagList.get(index);
                if (customerTag.tagId == customer.customerEntity.customerTagId) {
                    sjiDefaultPrice.setSettingText(customerTag.tagName);
                }
            }
        } else {
            // The price type is chosen by list position: a defaultPriceTpye of 2 picks the third
            // entry. Types with priceTypeStatus false show getTitle(), and the others show their
            // own priceTypeName.
            for (int i = 0; i < priceTypes.size(); i++) {
                ProductSetting.PriceType priceType = priceTypes.get(i);
                if (!priceType.priceTypeStatus) {
                    if (customer != null && i == customer.customerEntity.defaultPriceTpye) {
                        sjiDefaultPrice.setSettingText(priceType.getTitle());
                    }
                } else {
                    if (customer != null && i == customer.customerEntity.defaultPriceTpye) {
                        sjiDefaultPrice.setSettingText(priceType.priceTypeName);
                    }
                }
            }
        }
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_offline_customer_detail);
        // The bytes come from the "customer" extra that
        // OfflineCustomerListFragment.openCustomerDetail writes with SerializeUtil.serialize.
        customer = (Customer) SerializeUtil.deserialize(getIntent().getByteArrayExtra("customer"));
        if (customer == null || customer.customerEntity == null) {
            // The list fragment never sets customer_enter_type, so on that path it reads as 0 and
            // the second message is shown; only 31 selects the first.
            showToastRes(getIntent().getIntExtra("customer_enter_type", 0) == 31 ?
                    R.string.customer_inexistence1 : R.string.customer_inexistence2);
            onBackPressed();
            // Returning here keeps bindCustomerInfo from ever running on a null customer or
            // entity.
            return;
        }
        bindCustomerInfo();
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    protected void bindCustomerInfo() {
        // The branches are exclusive and tested in order, so status 0x14 takes the
        // default-customer branch because bit 4 is checked before the cloud bits. Customer id 0
        // ignores status entirely. In the last branch the cloud mark shows when bit 0x10 or 0x20
        // is set: 0x30 or 0x20 shows it, and 0x01 hides it.
        if (customer.customerEntity.customerId == 0) {
            llCustomerDetail.setVisibility(View.GONE);
            tvDefaultCustomer.setVisibility(View.GONE);
            llVisitNum.setVisibility(View.VISIBLE);
            tvVisitNum.setText(String.format(getString(R.string.n_times), customer.customerEntity.visitNum));
            ivCloudChecked.setVisibility(View.GONE);
        } else if ((customer.customerEntity.customerStatus & 4L) != 0) {
            // status bit 4: default customer
            llCustomer.setVisibility(View.GONE);
            tvDefaultCustomer.setVisibility(View.VISIBLE);
        } else {
            llCustomerDetail.setVisibility(View.VISIBLE);
            tvDefaultCustomer.setVisibility(View.GONE);
            ivCloudChecked.setVisibility((customer.customerEntity.customerStatus & 0x10L) == 0
                    && (customer.customerEntity.customerStatus & 0x20L) == 0 ? View.GONE : View.VISIBLE);
        }
        // Besides the avatar URL, the loader receives a two-character abbreviation of the customer
        // name.
        ImageLoader.getInstance().loadDefaultSize(customer.customerEntity.customerAvatar, ivUserHead,
                TextAbbrUtils.abbreviateTwoChars(customer.customerEntity.customerName));
        String customerName;
        // A non-empty company name is joined after the customer name through
        // string_space_string_format; otherwise the bare name is shown.
        if (!TextUtils.isEmpty(customer.customerEntity.companyName)) {
            customerName = String.format(getString(R.string.string_space_string_format),
                    customer.customerEntity.customerName, customer.customerEntity.companyName);
        } else {
            customerName = customer.customerEntity.customerName;
        }
        tvUserName.setText(customerName);

        // If both phone and customer number are present, they are joined with the vertical_line
        // format, phone first. If only one is present, it is shown alone, and if neither is, the
        // row is hidden.
        if (!TextUtils.isEmpty(customer.customerEntity.customerPhone)
                && !TextUtils.isEmpty(customer.customerEntity.customerNo)) {
            tvUserPhone.setVisibility(View.VISIBLE);
            tvUserPhone.setText(String.format(getString(R.string.vertical_line),
                    customer.customerEntity.customerPhone, customer.customerEntity.customerNo));
        } else if (TextUtils.isEmpty(customer.customerEntity.customerPhone)
                && !TextUtils.isEmpty(customer.customerEntity.customerNo)) {
            tvUserPhone.setVisibility(View.VISIBLE);
            tvUserPhone.setText(customer.customerEntity.customerNo);
        } else if (!TextUtils.isEmpty(customer.customerEntity.customerPhone)
                && TextUtils.isEmpty(customer.customerEntity.customerNo)) {
            tvUserPhone.setVisibility(View.VISIBLE);
            tvUserPhone.setText(customer.customerEntity.customerPhone);
        } else {
            tvUserPhone.setVisibility(View.GONE);
        }

        // An empty address hides the row; the text is still set from the same getAddress() call.
        tvAddress.setVisibility(TextUtils.isEmpty(customer.getAddress()) ? View.GONE : View.VISIBLE);
        tvAddress.setText(customer.getAddress());
        // The handler text is set regardless of visibility. When the name is empty the row is
        // GONE, so whatever String.valueOf produces is not shown.
        llHandlerPerson.setVisibility(TextUtils.isEmpty(customer.customerEntity.handlerStaffName) ? View.GONE : View.VISIBLE);
        tvHandlerPerson.setText(String.valueOf(customer.customerEntity.handlerStaffName));
        llRemark.setVisibility(TextUtils.isEmpty(customer.customerEntity.remark) ? View.GONE : View.VISIBLE);
        tvRemark.setText(TextUtils.isEmpty(customer.customerEntity.remark) ? "" : customer.customerEntity.remark);
        // llUserInfo collapses only when both the handler row and the remark row are hidden. This
        // reads the visibilities set just above, so it must stay after them.
        if (llHandlerPerson.getVisibility() == View.GONE && llRemark.getVisibility() == View.GONE) {
            llUserInfo.setVisibility(View.GONE);
        } else {
            llUserInfo.setVisibility(View.VISIBLE);
        }
        // Runs after the layout branch and updates the price row whichever branch was taken.
        setDefaultPriceText();
    }
}
