/*
 * Wraps the views of the fragment_home layout in typed public fields. Callers use one of the two
 * inflate overloads, which inflate the layout and pass its root to bind, or call bind on a tree
 * already inflated from that layout. bind looks up each required id in a fixed order and hands the
 * views to the private constructor, which assigns the fields. The first id that cannot be found
 * stops binding with a NullPointerException naming that resource, so a partly filled instance is
 * never produced.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.SettingJumpItem;
import com.branovo.operator.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Every field is final and set once by the private constructor, so a binding cannot be rewired
 * after bind returns it.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView module1Icon;

  @NonNull
  public final ImageView module2Icon;

  @NonNull
  public final ImageView module3Icon;

  /**
   * Set from the iv_msg view.
   */
  @NonNull
  public final ImageView messageIcon;

  /**
   * Set from the iv_setting view.
   */
  @NonNull
  public final ImageView settingIcon;

  /**
   * Set from iv_user_avatar, which must be a RoundedImageView in the layout.
   */
  @NonNull
  public final RoundedImageView userAvatar;

  /**
   * Set from the iv_vip view.
   */
  @NonNull
  public final ImageView vipIcon;

  /**
   * Set from ly_module1; the next two come from ly_module2 and ly_module3.
   */
  @NonNull
  public final RelativeLayout module1Layout;

  @NonNull
  public final RelativeLayout module2Layout;

  @NonNull
  public final RelativeLayout module3Layout;

  /**
   * Set from sj_add_product; the following items come from sj_add_supplier,
   * sj_contact_customer_service, sj_help_center, sj_invite_add_customer and sj_share_cloud, in
   * that order.
   */
  @NonNull
  public final SettingJumpItem addProductItem;

  @NonNull
  public final SettingJumpItem addSupplierItem;

  @NonNull
  public final SettingJumpItem contactServiceItem;

  @NonNull
  public final SettingJumpItem helpCenterItem;

  @NonNull
  public final SettingJumpItem inviteCustomerItem;

  @NonNull
  public final SettingJumpItem shareCloudItem;

  /**
   * Set from the tv_corporation_name view.
   */
  @NonNull
  public final TextView corporationNameText;

  @NonNull
  public final TextView module1Text;

  @NonNull
  public final TextView module2Text;

  @NonNull
  public final TextView module3Text;

  /**
   * Set from tv_staff_name; the next field comes from tv_staff_role.
   */
  @NonNull
  public final TextView staffNameText;

  @NonNull
  public final TextView staffRoleText;

  /**
   * Set from v_msg_count as a plain View, so any view class under that id is accepted.
   */
  @NonNull
  public final View msgCountView;

  /**
   * Parameters follow bind's lookup order. Several adjacent parameters share a type, such as the
   * six SettingJumpItem parameters, so a reordered call would still compile but would bind the
   * wrong views.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull ImageView module1Icon,
      @NonNull ImageView module2Icon, @NonNull ImageView module3Icon,
      @NonNull ImageView messageIcon, @NonNull ImageView settingIcon,
      @NonNull RoundedImageView userAvatar, @NonNull ImageView vipIcon,
      @NonNull LinearLayout moduleLayout, @NonNull RelativeLayout module1Layout,
      @NonNull RelativeLayout module2Layout, @NonNull RelativeLayout module3Layout,
      @NonNull LinearLayout shortcutMenuLayout, @NonNull ConstraintLayout topLayout,
      @NonNull SettingJumpItem addProductItem, @NonNull SettingJumpItem addSupplierItem,
      @NonNull SettingJumpItem contactServiceItem, @NonNull SettingJumpItem helpCenterItem,
      @NonNull SettingJumpItem inviteCustomerItem, @NonNull SettingJumpItem shareCloudItem,
      @NonNull TextView corporationNameText, @NonNull TextView module1Text,
      @NonNull TextView module2Text, @NonNull TextView module3Text,
      @NonNull TextView staffNameText, @NonNull TextView staffRoleText, @NonNull View msgCountView) {
    this.rootView = rootView;
    this.module1Icon = module1Icon;
    this.module2Icon = module2Icon;
    this.module3Icon = module3Icon;
    this.messageIcon = messageIcon;
    this.settingIcon = settingIcon;
    this.userAvatar = userAvatar;
    this.vipIcon = vipIcon;
    this.module1Layout = module1Layout;
    this.module2Layout = module2Layout;
    this.module3Layout = module3Layout;
    this.addProductItem = addProductItem;
    this.addSupplierItem = addSupplierItem;
    this.contactServiceItem = contactServiceItem;
    this.helpCenterItem = helpCenterItem;
    this.inviteCustomerItem = inviteCustomerItem;
    this.shareCloudItem = shareCloudItem;
    this.corporationNameText = corporationNameText;
    this.module1Text = module1Text;
    this.module2Text = module2Text;
    this.module3Text = module3Text;
    this.staffNameText = staffNameText;
    this.staffRoleText = staffRoleText;
    this.msgCountView = msgCountView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout bind received and cast.
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. Without a parent, no parent layout parameters
   * are generated for the root, and the caller must add the returned root to a container itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so a non-null parent only provides layout parameters, then
   * adds the view manually when attachToParent is true; bind always runs afterwards. With
   * attachToParent true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // The block returns from inside when every lookup succeeds, so the lines after it run only
    // after a break, with id still holding the failing id.
    missingId: {
      id = R.id.iv_module1;
      // findViewById searches rootView and its descendants and yields null when no view has the
      // id.
      ImageView module1Icon = rootView.findViewById(id);
      if (module1Icon == null) {
        break missingId;
      }

      id = R.id.iv_module2;
      ImageView module2Icon = rootView.findViewById(id);
      if (module2Icon == null) {
        break missingId;
      }

      id = R.id.iv_module3;
      ImageView module3Icon = rootView.findViewById(id);
      if (module3Icon == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView messageIcon = rootView.findViewById(id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView settingIcon = rootView.findViewById(id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      // The assignment casts to RoundedImageView, so a view of another class under this id throws
      // ClassCastException instead of being reported as missing.
      RoundedImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView vipIcon = rootView.findViewById(id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.ly_module;
      LinearLayout moduleLayout = rootView.findViewById(id);
      if (moduleLayout == null) {
        break missingId;
      }

      id = R.id.ly_module1;
      RelativeLayout module1Layout = rootView.findViewById(id);
      if (module1Layout == null) {
        break missingId;
      }

      id = R.id.ly_module2;
      RelativeLayout module2Layout = rootView.findViewById(id);
      if (module2Layout == null) {
        break missingId;
      }

      id = R.id.ly_module3;
      RelativeLayout module3Layout = rootView.findViewById(id);
      if (module3Layout == null) {
        break missingId;
      }

      id = R.id.ly_shortcut_menu;
      LinearLayout shortcutMenuLayout = rootView.findViewById(id);
      if (shortcutMenuLayout == null) {
        break missingId;
      }

      id = R.id.ly_top;
      ConstraintLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.sj_add_product;
      SettingJumpItem addProductItem = rootView.findViewById(id);
      if (addProductItem == null) {
        break missingId;
      }

      id = R.id.sj_add_supplier;
      SettingJumpItem addSupplierItem = rootView.findViewById(id);
      if (addSupplierItem == null) {
        break missingId;
      }

      id = R.id.sj_contact_customer_service;
      SettingJumpItem contactServiceItem = rootView.findViewById(id);
      if (contactServiceItem == null) {
        break missingId;
      }

      id = R.id.sj_help_center;
      SettingJumpItem helpCenterItem = rootView.findViewById(id);
      if (helpCenterItem == null) {
        break missingId;
      }

      id = R.id.sj_invite_add_customer;
      SettingJumpItem inviteCustomerItem = rootView.findViewById(id);
      if (inviteCustomerItem == null) {
        break missingId;
      }

      id = R.id.sj_share_cloud;
      SettingJumpItem shareCloudItem = rootView.findViewById(id);
      if (shareCloudItem == null) {
        break missingId;
      }

      id = R.id.tv_corporation_name;
      TextView corporationNameText = rootView.findViewById(id);
      if (corporationNameText == null) {
        break missingId;
      }

      id = R.id.tv_module1;
      TextView module1Text = rootView.findViewById(id);
      if (module1Text == null) {
        break missingId;
      }

      id = R.id.tv_module2;
      TextView module2Text = rootView.findViewById(id);
      if (module2Text == null) {
        break missingId;
      }

      id = R.id.tv_module3;
      TextView module3Text = rootView.findViewById(id);
      if (module3Text == null) {
        break missingId;
      }

      id = R.id.tv_staff_name;
      TextView staffNameText = rootView.findViewById(id);
      if (staffNameText == null) {
        break missingId;
      }

      id = R.id.tv_staff_role;
      TextView staffRoleText = rootView.findViewById(id);
      if (staffRoleText == null) {
        break missingId;
      }

      id = R.id.v_msg_count;
      View msgCountView = rootView.findViewById(id);
      if (msgCountView == null) {
        break missingId;
      }

      // The cast requires the passed root to be a FrameLayout; any other class throws
      // ClassCastException even though all lookups passed.
      return new FragmentHomeBinding((FrameLayout) rootView, module1Icon, module2Icon, module3Icon,
          messageIcon, settingIcon, userAvatar, vipIcon, moduleLayout, module1Layout, module2Layout,
          module3Layout, shortcutMenuLayout, topLayout, addProductItem, addSupplierItem,
          contactServiceItem, helpCenterItem, inviteCustomerItem, shareCloudItem,
          corporationNameText, module1Text, module2Text, module3Text, staffNameText, staffRoleText,
          msgCountView);
    }
    // Example: if v_msg_count alone is missing, all earlier lookups pass, id equals
    // R.id.v_msg_count, and the message ends with its full name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
