/*
 * Lets the user edit the product image watermark text and save it through the presenter. Every
 * edit is mirrored into a preview text, and a delete icon appears only while the field has focus
 * and contains text. The inputFocused field carries the focus state into the text watcher. The
 * field is prefilled from the corporation setting. The top bar's right action sends the trimmed
 * text to the presenter, which calls onWatermarkSaved to return RESULT_OK and close the screen.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.watermark

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.cytatix.operator.base.BaseMvpBindingActivity
import com.cytatix.operator.data.CorporationManager
import com.cytatix.operator.databinding.ActivityWatermarkSettingBinding
import com.cytatix.operator.widget.SimpleTextWatcher
import io.reactivex.functions.Consumer
import javax.inject.Inject

class WatermarkActivity : BaseMvpBindingActivity<ActivityWatermarkSettingBinding, WatermarkPresenterImpl>(),WatermarkView{

    companion object Launcher {
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, WatermarkActivity::class.java)
    }

    @Inject
    lateinit var watermarkPresenter:WatermarkPresenterImpl
    @Inject
    lateinit var corporationManager:CorporationManager


    /**
     * This holds the latest focus state, so the text watcher can hide the delete icon while the
     * field is unfocused.
     */
    private var inputFocused:Boolean = false

    override fun createBinding(): ActivityWatermarkSettingBinding {
        return  ActivityWatermarkSettingBinding.inflate(this.layoutInflater)
    }

    override fun onWatermarkSaved() {
        // RESULT_OK tells a caller that started this screen for a result that the watermark was
        // saved.
        setResult(RESULT_OK)
        finish()
    }

    override fun createPresenter(): WatermarkPresenterImpl = watermarkPresenter

    override fun initListeners() {
        binding.etWatermark.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tvWatermark.text = s.toString()
                // For example, if the text is "ABC" but the field has lost focus, the icon stays
                // hidden. It also stays hidden whenever the text is empty.
                binding.ivDelete.visibility = if (TextUtils.isEmpty(s.toString())||!inputFocused) View.GONE else View.VISIBLE
            }
        })
        binding.ivDelete.setOnClickListener { v ->
            binding.etWatermark.setText("")
        }
        val setting = corporationManager.corporationSetting
        // The stored text is set after the watcher is attached, so the preview shows it at once.
        // The delete icon stays hidden because inputFocused is still false at this point.
        if (!TextUtils.isEmpty(setting.productImageWatermark))
            binding.etWatermark.setText(setting.productImageWatermark)
        binding.etWatermark.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            inputFocused = hasFocus
            if (!hasFocus) {
                binding.ivDelete.visibility = View.GONE
            } else {
                // When focus returns, the icon reappears only if the field still has text.
                if (!TextUtils.isEmpty(binding.etWatermark.text))
                    binding.ivDelete.visibility = View.VISIBLE
            }
        }
    }

    override fun initViews() {
        binding.topBar.setRightOnClickListener(object : Consumer<Any> {
            @Throws(Exception::class)
            override fun accept(o: Any) {
                // The text is trimmed before saving, so leading and trailing spaces are not
                // stored.
                watermarkPresenter.saveWatermark(binding.etWatermark.text.toString().trim())
            }
        })
    }
}
