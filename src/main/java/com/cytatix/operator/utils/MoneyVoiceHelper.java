/*
 * Turns a price string into an ordered list of sound names that spell the amount in Chinese, then
 * hands the list to SoundPlayer. speakAmount strips commas, validates the string through
 * isValidPrice, stops pending playback and builds the list with buildVoiceSequence.
 * buildVoiceSequence splits the integer part into "yi", "wan" and unit groups of up to four digits
 * and reads each group through toVoiceFiles. The fraction is read digit by digit after "dot", and
 * "yuan" ends the list.
 */
package com.cytatix.operator.utils;

import android.text.TextUtils;

import com.cytatix.operator.log.Logger;
import com.tencent.mars.xlog.Log;

import java.util.LinkedList;
import java.util.List;

public class MoneyVoiceHelper {
    //unit names for thousand, hundred and ten [qian, bai, shi]
    private static String[] unitNames = {"qian", "bai", "shi"};

    private static void buildVoiceSequence(List<String> voiceSequence, String formatPrice, String voiceHead) {
        voiceSequence.add(voiceHead);
        String[] prices = formatPrice.split("\\.");
        String intPart = prices[0];
        int tempSubEndIndex = 0;
        // 前半段 1亿以上
        if (intPart.length() > 8) {
            // Everything above the last eight digits forms the "yi" group, e.g. 123456789 gives
            // group "1" followed by "yi".
            String yi = intPart.substring(0, intPart.length() - 8);
            tempSubEndIndex = intPart.length() - 8;
            voiceSequence.addAll(toVoiceFiles(yi));
            voiceSequence.add("yi");
        }
        //中间段 1万以上
        if (intPart.length() > 4) {
            String wan = intPart.substring(tempSubEndIndex, intPart.length() - 4);
            tempSubEndIndex = intPart.length() - 4;
            List<String> wanVoices = toVoiceFiles(wan);
            voiceSequence.addAll(wanVoices);
            // An all-zero group yields no sounds, so skipping "wan" makes 100000000 come out as
            // head, 1, yi, yuan.
            if (!wanVoices.isEmpty()) {
                voiceSequence.add("wan");
            }
        }
        String rest = intPart.substring(tempSubEndIndex, intPart.length());
        // A lone zero needs its own sound because toVoiceFiles drops zeros; a larger all-zero rest
        // such as "0000" stays silent.
        if (rest.equals("0")) {
            voiceSequence.add("0");
        } else {
            voiceSequence.addAll(toVoiceFiles(rest));
        }
        //如果有小数，则拆成一个字一个字播报
        if (prices.length == 2) {
            voiceSequence.add("dot");
            for (int i = 0, length = prices[1].length(); i < length; i++) {
                voiceSequence.add(String.valueOf(prices[1].charAt(i)));
            }
        }
        voiceSequence.add("yuan");
    }

    private static boolean isValidPrice(String formatPrice) {
        //判断是否是以数字或者小数点组成
        boolean rightFormat = true;
        for (int i = 0, length = formatPrice.length(); i < length; i++) {
            if (!Character.isDigit(formatPrice.charAt(i)) && formatPrice.charAt(i) != '.') {
                rightFormat = false;
                break;
            }
        }
        //判断小数点前是否在限值内
        String[] prices = formatPrice.split("\\.");
        // Twelve digits is the most buildVoiceSequence can split into three groups of four, which
        // toVoiceFiles requires.
        if (prices[0].length() > 12) {
            rightFormat = false;
        }
        // 判断开头不能为0
        if (formatPrice.length() >= 2 && formatPrice.charAt(0) == '0' && formatPrice.charAt(1) != '.') {
            rightFormat = false;
        }
        return rightFormat;
    }

    public static void speakAmount(String price) {
        speakAmount(price, "successful_receipt");
    }

    public static void speakAmount(String price, String head) {
        try {
            if (TextUtils.isEmpty(price)) {
                return;
            }
            String formatPrice = price.replace(",", "");
            //判断是否是符合要求格式的数字
            if (!isValidPrice(formatPrice)) {
                Log.w("MoneyVoiceHelper: ", "error format price");
                return;
            }

            SoundPlayer soundPlayer = SoundPlayer.getInstance();
            // Playback stops before the list is built, so the earlier announcement is already cut
            // off even when building throws below.
            soundPlayer.stopPlayback();  //取消未播报的消息
            //生成音频文件名称，并加入播报队列

            // 生成完整的音频文件名称
            LinkedList<String> voiceSequence = new LinkedList<>();
            buildVoiceSequence(voiceSequence, formatPrice, head);
            Log.d("MoneyVoiceHelper: ", voiceSequence.toString());
            soundPlayer.enqueueSounds(voiceSequence);

        } catch (Exception e) {
            // Failures are logged instead of thrown; for instance, an empty integer part as in
            // ".5" makes charAt(0) throw inside toVoiceFiles, and nothing is spoken.
            Logger.logThrowable(e);
        }
    }


    /**
     * 将一串数字以文件名的形式返回 1554 -> 1, qian, 5, bai, 5, shi, 4
     *
     * @param num 不超过4位数字的数列
     */
    private static List<String> toVoiceFiles(String num) {
        List<String> voiceFiles = new LinkedList<>();
        int numLength = num.length();
        // 处理10-19的情况
        if (numLength == 2 && num.charAt(0) == '1') {
            voiceFiles.add(unitNames[2]);
            char unitDigit = num.charAt(1);
            if (unitDigit != '0')
                voiceFiles.add(String.valueOf(unitDigit));
            return voiceFiles;
        }

        //中间的零要读出来，如401->四 百 零 一
        boolean lastZero = num.charAt(0) == '0';
        int index = 4 - numLength;
        // Groups longer than four digits produce an empty list.
        if (num.length() <= 4) {
            for (int i = 0; i < numLength; ++i) {
                if (num.charAt(i) != '0') {
                    if (lastZero) {
                        voiceFiles.add("0");
                    }
                    voiceFiles.add(String.valueOf(num.charAt(i)));
                    // The last digit gets no unit name, and a run of zeros becomes a single "0"
                    // only when a non-zero digit follows, so "400" gives 4, bai.
                    if (i != numLength - 1) {
                        voiceFiles.add(unitNames[index]);
                    }
                    lastZero = false;
                } else {
                    lastZero = true;
                }
                index++;
            }
        }
        return voiceFiles;
    }
}
