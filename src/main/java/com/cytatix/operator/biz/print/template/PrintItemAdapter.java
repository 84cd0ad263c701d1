/*
 * Feeds a RecyclerView of print-template options, one row per PrintConfig, and writes the user's
 * edits straight back into those PrintConfig objects. Each config's print type picks the row: 0 is
 * a logo picker, 1 and 2 are general rows with a checkbox and an editable or pickable value, and 3
 * is a read-only hint. General rows also push spec-style changes into the shared
 * PrintTemplateManager singleton. They call the content-change, checked and click listeners that
 * the owner registers. The list passed to setData is held by reference, so getData returns the
 * same edited objects.
 */
package com.cytatix.operator.biz.print.template;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatix.operator.biz.print.PrintConfig;
import com.cytatix.operator.biz.print.PrintTemplateManager;
import com.cytatix.operator.common.imagepicker.ImagePickerHelper;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.SuperEditText;
import com.branovo.operator.R;

import java.util.List;

public class PrintItemAdapter extends BaseRvAdapter {
  /**
   * Held by reference, and holders change its elements in place. It must be set through setData
   * before the RecyclerView asks for the count, because getItemCount reads it directly.
   */
  private List<PrintConfig> items;
  private Fragment fragment;
  /**
   * Read only when a PickLogoViewHolder is constructed. Values below 3 give the logo a taller
   * preview and a different size hint. Set it before rows are created, because holders already
   * built keep their layout.
   */
  private int mode = 0;

  public void setContentChangeListener(ContentChangeListener contentChangeListener) {
    this.contentChangeListener = contentChangeListener;
  }

  /**
   * Starts as a no-op so that holders can call it without a null check.
   */
  private ContentChangeListener contentChangeListener = () -> {
    //Nothing
  };

  public void setCheckedListener(OnPrintItemCheckedListener checkedListener) {
    this.checkedListener = checkedListener;
  }

  /**
   * May stay null; general rows check it before reporting a checkbox click.
   */
  private OnPrintItemCheckedListener checkedListener;

  public void setItemClickListener(OnPrintItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  /**
   * May stay null; only general rows with a pick value or a right-hand area report clicks to it.
   */
  private OnPrintItemClickListener itemClickListener;

  public PrintItemAdapter(@NonNull Fragment fragment) {
    this.fragment = fragment;
  }

  public interface OnPrintItemCheckedListener {
    void onItemChecked(int pos, boolean checked);
  }

  public interface OnPrintItemClickListener {
    void onItemClick(int pos, PrintConfig config);
  }


  @Override
  protected BaseViewHolder createViewHolder(View itemView, int viewType) {
    // View types come from PrintConfig.getPrintType. Type 0 gives the logo holder, 3 gives the
    // hint holder, and everything else gives the general holder, whose optional bindings cover
    // both the info and merge-column layouts.
    if (viewType == 0) {
      return new PickLogoViewHolder(itemView);
    } else if (viewType == 3) {
      return new HintViewHolder(itemView);
    }
    return new GeneralViewHolder(itemView);
  }

  @Override
  public View inflateItemView(ViewGroup parent, int viewType) {
    // Layout per view type: 1 is the info row, 2 the merge-column row and 3 the hint row. Type 0
    // falls through to the logo layout, matching createViewHolder.
    if (viewType == 1) {
      return LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_print_info, parent, false);
    } else if (viewType == 2) {
      return LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_print_merge_column, parent, false);
    } else if (viewType == 3) {
      return LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_print_hint, parent, false);
    }
    return LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_pick_logo, parent, false);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    return items.get(position).getPrintType();
  }

  public PrintConfig getItem(int position) {
    return items.get(position);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // Dispatches on the holder's class, not the view type. A hint row only shows the config's text
    // and has no listeners.
    if (holder instanceof PickLogoViewHolder) {
      ((PickLogoViewHolder) holder).bind(items.get(position));
    } else if (holder instanceof GeneralViewHolder) {
      ((GeneralViewHolder) holder).bind(items.get(position));
    } else if (holder instanceof HintViewHolder) {
      ((HintViewHolder) holder).hintView.setText(items.get(position).getText());
    }
  }

  public void setData(List<PrintConfig> items) {
    this.items = items;
  }

  public void setMode(int mode) {
    this.mode = mode;
  }

  class HintViewHolder extends BaseRvAdapter.BaseViewHolder {
    TextView hintView;

    HintViewHolder(View itemView) {
      super(itemView);
      this.hintView = itemView.findViewById(R.id.tv_hint);
    }

    @Override
    public int getClickViewId() {
      return 0;
    }
  }

  class PickLogoViewHolder extends BaseRvAdapter.BaseViewHolder {

    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.rl_content)
    View rl_content;
    @BindView(R.id.tv_recommend_size)
    TextView tvRecommendSize;

    PickLogoViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
      // Uses the adapter's mode at construction time. Below 3, the logo preview height is set from
      // the dp_150 dimension and the recommended-size text switches to its second string.
      if (mode < 3) {
        ViewGroup.LayoutParams params = ivLogo.getLayoutParams();
        params.height = view.getContext().getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_150);
        ivLogo.setLayoutParams(params);
        tvRecommendSize.setText(R.string.logo_recommend_size2);
      }
      // Tapping the content area opens the image picker, limited to one image and with no camera.
      rl_content.setOnClickListener(this::onLogoClick);
    }

    private void onLogoClick(View view) {
      ImagePickerHelper imagePickerHelper = ImagePickerHelper.getInstance();
      imagePickerHelper.setSelectLimit(1);
      imagePickerHelper.setShowCamera(false);
      // fragment is annotated @NonNull in the constructor. If it is null anyway, the picker opens
      // from the item's context, which the cast requires to be an Activity.
      if (fragment == null) {
        imagePickerHelper.openGrid((Activity) getItemContext(), false);
      } else {
        ImagePickerHelper.openGridFromFragment(fragment, false);
      }
    }

    /**
     * Runs from a click listener, so cbCheck has already toggled. Its new state is copied into the
     * config after the owner is told that content changed.
     */
    private void onCheckChanged(PrintConfig config, View view) {
      contentChangeListener.onContentChanged();
      config.setSelected(cbCheck.isChecked());
    }

    public void bind(PrintConfig config) {
      // The logo comes from the template manager's head name, not from the config. An empty name
      // skips loading and leaves the ImageView as it was.
      String headName = PrintTemplateManager.getInstance().getHeadName();
      if (!TextUtils.isEmpty(headName)) {
        ImageLoader.getInstance().loadBytes(headName, ivLogo);
      }
      cbCheck.setChecked(config.isSelected());
      // This is a click listener, not a checked-change listener, so the programmatic setChecked
      // above does not write back to the config.
      cbCheck.setOnClickListener(view -> onCheckChanged(config, view));
    }

    @Override
    public int getClickViewId() {
      return R.id.root;
    }
  }

  class GeneralViewHolder extends BaseRvAdapter.BaseViewHolder {

    @Nullable
    @BindView(R.id.iv_hint)
    ImageView ivHint;
    @Nullable
    @BindView(R.id.iv_right_arrow)
    ImageView ivRightArrow;
    @Nullable
    @BindView(R.id.iv_qrcode)
    ImageView ivQrCode;
    @Nullable
    @BindView(R.id.tv_pick_value)
    TextView tvPickValue;
    @Nullable
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @Nullable
    @BindView(R.id.edt_content)
    SuperEditText edtContent;
    @Nullable
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @Nullable
    @BindView(R.id.ll_right)
    LinearLayout llRight;


    /**
     * Text colours are resolved once per holder: black for checked rows and grey for unchecked
     * ones.
     */
    int grayColor;
    int blackColor;


    GeneralViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
      grayColor = view.getContext().getResources().getColor(R.color.color_7F7F7F);
      blackColor = view.getContext().getResources().getColor(R.color.black);
    }

    /**
     * Runs from the checkbox's checked-change listener. It recolours the content and value,
     * updates the shared spec style for mode 280 rows, then stores the state in the config. It
     * needs edtContent and tvPickValue to be present in this row's layout.
     */
    private void applyCheckedState(PrintConfig config, boolean isChecked) {
      if (isChecked) {
        edtContent.setTextColor(blackColor);
        tvPickValue.setTextColor(blackColor);
        /**
         * 规格选项的处理
         */
        if (config.getPrintMode() == 280) {
          // Checking the spec row forces a non-zero style: a stored 0 becomes 1, other values are
          // kept, and the value text shows that style's label. Unchecking sets the style back to
          // 0.
          int style = PrintTemplateManager.getInstance().getSpecsStyle();
          if (style == 0) {
            style = 1;
          }
          PrintTemplateManager.getInstance().setSpecsStyle(style);
          tvPickValue.setText(PrintTemplateManager.getInstance().getSpecsStyleLabel());

        }
      } else {
        edtContent.setTextColor(grayColor);
        tvPickValue.setTextColor(grayColor);
        /**
         * 规格选项的处理
         */
        if (config.getPrintMode() == 280) {
          PrintTemplateManager.getInstance().setSpecsStyle(0);
        }
      }
      config.setSelected(isChecked);
      /**
       * 勾选时 重要的的项目要启用
       */
      if (isChecked && PrintTemplateManager.getInstance().getDefaultField().isSelected() && PrintTemplateManager.isAttrField(config.getPrintMode())) {
        config.setEnabled(true);
      }
    }

    private void onPickValueClick(PrintConfig config, View view) {
      // A pick value responds only while the row is selected; the right-hand area below has no
      // such condition.
      if (itemClickListener != null && config.isSelected()) {
        itemClickListener.onItemClick(getAdapterPosition(), config);
      }
    }

    private void onRightClick(PrintConfig config, View view) {
      if (itemClickListener != null) {
        itemClickListener.onItemClick(getAdapterPosition(), config);
      }
    }

    /**
     * On focus loss, tvHint is hidden when the custom text is empty and shown when it has text,
     * the same rule bind applies.
     */
    private void onFocusChanged(PrintConfig config, View v, boolean hasFocus) {
      if (!hasFocus) {
        setViewGone(tvHint, TextUtils.isEmpty(config.getCustomText()));
      }
    }

    private void onCheckedChanged(PrintConfig config, CompoundButton buttonView, boolean isChecked) {
      applyCheckedState(config, isChecked);
    }

    /**
     * CompoundButton toggles before it runs click listeners. By this point the checked-change path
     * has already updated the config, and this reports the new state with the holder's current
     * adapter position.
     */
    private void onCheckClick(View v) {
      contentChangeListener.onContentChanged();
      if (checkedListener != null) {
        checkedListener.onItemChecked(getAdapterPosition(), cbCheck.isChecked());
      }
    }

    private void onHintClick(PrintConfig config, View v) {
      showHintDialog(ivHint.getContext(), config.getExtraText());
    }

    public void bind(PrintConfig config) {
      // The optional right-hand views are reset first because holders are recycled; each is shown
      // again below only when this config needs it.
      if (tvPickValue != null) {
        tvPickValue.setVisibility(View.GONE);
      }
      if (ivRightArrow != null) {
        ivRightArrow.setVisibility(View.GONE);
      }
      if (ivQrCode != null) {
        ivQrCode.setVisibility(View.GONE);
      }
      if (null != llRight) {
        llRight.setOnClickListener(null);
      }
      // A visible config needs a layout that includes tvPickValue.
      if (config.isVisible()) {
        tvPickValue.setVisibility(View.VISIBLE);
        tvPickValue.setOnClickListener(v -> onPickValueClick(config, v));
        if (config.isSelected()) {
          tvPickValue.setTextColor(blackColor);
        } else {
          tvPickValue.setTextColor(grayColor);
        }

        String valueStr = "";
        // The value text depends on the print mode. Modes 335, 210, 305 and 306 pick one of two
        // strings by whether the remark parses to 0. Any mode not handled gets regular or bold
        // font depending on whether its width is 0.
        if (config.getPrintMode() == 280) {
          valueStr = itemView.getResources().getString(PrintTemplateManager.getInstance().getSpecsStyleLabel());
        } else if (config.getPrintMode() == 320) {
          // An empty remark is stored back as "0" before parsing, so the row shows 0%. A remark of
          // 2 gives 0.00% and 1 gives 0.0%. A remark of 3 or more leaves the text empty.
          if (TextUtils.isEmpty(config.getRemark())) {
            config.setRemark("0");
          }
          int remark = Integer.parseInt(config.getRemark());
          if (remark == 2) {
            valueStr = "0.00%";
          } else if (remark == 1) {
            valueStr = "0.0%";
          } else if (remark == 0) {
            valueStr = "0%";
          }
        } else if (config.getPrintMode() == -1) {
          valueStr = PrintTemplateManager.getAttrName(NumberUtils.parseInt(config.getRemark()));
        } else if (config.getPrintMode() == 335) {
          int remark = NumberUtils.parseInt(config.getRemark());
          valueStr = getItemContext().getString(remark == 0 ? R.string.unit_conv_hint : R.string.unit_conv_hint1);
        } else if (config.getPrintMode() == 210) {
          int remark = NumberUtils.parseInt(config.getRemark());
          valueStr = getItemContext().getString(remark == 0 ? R.string.not_includes_product_combine : R.string.includes_product_combine);
        } else if (config.getPrintMode() == 305 || config.getPrintMode() == 306) {
          int remark = NumberUtils.parseInt(config.getRemark());
          valueStr = getItemContext().getString(remark == 0 ? R.string.not_includes_product_unit : R.string.includes_product_unit);
        } else {
          valueStr = getItemContext().getString(config.getWidth() == 0 ? R.string.regular_font : R.string.bold_font);
        }
        tvPickValue.setText(valueStr);
      }

      // Modes 1075, 1080 and 1085 show a right arrow, and show the QR icon once a remark is
      // stored. They make the right-hand area call the item click listener whether or not the row
      // is selected.
      if (config.getPrintMode() == 1075 || config.getPrintMode() == 1080 || config.getPrintMode() == 1085) {
        ivRightArrow.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(config.getRemark())) {
          ivQrCode.setVisibility(View.VISIBLE);
        }
        llRight.setOnClickListener(v -> onRightClick(config, v));
      }

      // Rows without tvHint stop here; everything below uses the content, checkbox and hint views
      // together.
      if (tvHint == null) {
        return;
      }
      tvHint.setText(config.getText());

      // The previous config's watcher is removed before setText. Otherwise setting this row's text
      // would fire it, report a content change and copy the text into the config the holder showed
      // before.
      edtContent.clearWatchers();
      edtContent.setText(config.getCustomText());
      edtContent.setHint(config.getText());
      edtContent.setTextColor(cbCheck.isChecked() ? blackColor : grayColor);
      edtContent.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(config, v, hasFocus));
      // Every keystroke notifies the owner and stores the full text as the config's custom text.
      edtContent.addTextChangedListener(new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          contentChangeListener.onContentChanged();
          config.setCustomText(s.toString());
        }
      });

      // The listener is detached before setChecked so that restoring the stored state does not run
      // applyCheckedState with the previously bound config. That call would change the old
      // config's selection and the shared spec style.
      cbCheck.setOnCheckedChangeListener(null);
      cbCheck.setChecked(config.isSelected());
      cbCheck.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckedChanged(config, buttonView, isChecked));
      cbCheck.setOnClickListener(this::onCheckClick);
      ViewUtils.expandTouchArea(cbCheck, 10, 10, 30, 10);

      setViewGone(tvHint, TextUtils.isEmpty(config.getCustomText()));
      // These modes get the dp_25 dimension as the checkbox's left margin, and every other mode
      // resets it to 0. The reset is needed because recycled holders keep the margin set for an
      // earlier row.
      if ((config.getPrintMode() == 1055 || config.getPrintMode() == 1056 || config.getPrintMode() == 2005 || config.getPrintMode() == 2010 || config.getPrintMode() == 2015 || config.getPrintMode() == 2020 || config.getPrintMode() == 2025 || config.getPrintMode() == 2030 || config.getPrintMode() == 1047)) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cbCheck.getLayoutParams();
        layoutParams.leftMargin = getItemContext().getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_25);
        cbCheck.setLayoutParams(layoutParams);
      } else {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cbCheck.getLayoutParams();
        layoutParams.leftMargin = 0;
        cbCheck.setLayoutParams(layoutParams);
      }

      // The info icon appears only when the config has extra text, and tapping it shows that text
      // in a dialog.
      if (ivHint != null) {
        if (!TextUtils.isEmpty(config.getExtraText())) {
          ivHint.setVisibility(View.VISIBLE);
          ivHint.setOnClickListener(v -> onHintClick(config, v));
        } else {
          ivHint.setVisibility(View.GONE);
        }
      }
    }

    @Override
    public int getClickViewId() {
      return R.id.root;
    }
  }


  private static void setViewGone(View view, boolean shouldGone) {
    view.setVisibility(shouldGone ? View.GONE : View.VISIBLE);
  }

  public List<PrintConfig> getData() {
    return items;
  }

  /**
   * Shows message as the title of a one-button dialog. setCancelable(false) and
   * setCanceledOnTouchOutside(false) stop the back key and outside taps from dismissing it.
   */
  private void showHintDialog(Context context, String message) {
    OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
    builder.setTitleText(message);
    OneButtonDialog oneButtonDialog = builder.build(context);
    oneButtonDialog.setCancelable(false);
    oneButtonDialog.setCanceledOnTouchOutside(false);
    oneButtonDialog.show();
  }
}
