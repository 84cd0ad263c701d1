/*
 * Keeps the print-template editing state as a lazily created singleton and converts between
 * PrintTemplate objects and per-section lists of PrintConfig rows. buildTemplate,
 * buildFinanceTemplate and the build*Template helpers create a new default template from the
 * current type and mediaSize, while setTemplate2 loads an existing template and copies its
 * settings into the manager's fields. resolveSection then produces a PrintConfig list for a
 * section and keeps it in fieldsMap. On its first call the list is filled from the template, and
 * on later calls from the stored list. buildPreview, copyTemplate and buildTemplateFromFields go
 * the other way: they deep-copy the loaded template and rebuild head, body and foot from the
 * stored lists, with buildBody sharing a column budget of 100 among rows that have no width. Most
 * builders read strings from the top activity, so they assume one is on the stack.
 */
package com.cytatix.operator.biz.print;

import android.content.Context;
import android.media.ThumbnailUtils;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.PrintQrCode;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSettingRead;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.print.PrintAlignment;
import com.cytatix.operator.utils.ActivityStackManager;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.HashUtils;
import com.cytatix.operator.utils.QrCodeUtils;
import com.cytatix.operator.utils.SerializeUtil;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every caller of getInstance shares this object's mutable state. Settings stay until resetState,
 * resetMediaType or clearInstance runs, so a screen that edits one template sees values left by
 * the previous one unless it resets first.
 */
public class PrintTemplateManager {

    /**
     * Created on the first getInstance call. clearInstance sets it back to null, so the next call
     * builds a new manager with freshly loaded strings and empty maps.
     */
    private static PrintTemplateManager instance;
    private List<String> replicaNames = new ArrayList<>();//联数1/2/3...
    /**
     * Part names are held in order, so index 0 holds the name for part 1. getPartName looks them
     * up 1-based.
     */
    private List<String> partNames = new ArrayList<>();
    /**
     * Fixed QR choices with type codes 0 to 3, which getQrCodeName searches.
     */
    private List<PrintQrCode> qrCodes = new ArrayList<>();
    /**
     * Set through setTemplate2. buildPreview, copyTemplate, buildTemplateFromFields,
     * resolveSection, buildFieldsFromTemplate and buildHeaderFields all read it, and resetState
     * sets it back to null.
     */
    private PrintTemplate template;
    /**
     * Part count written into templates for media sizes 3 and 4. buildTemplate forces it to 4 when
     * mediaSize is 3, and getPartName only maps it to a name while it is between 1 and 3.
     */
    private int mediaPart = 2;
    /**
     * Copy count written into templates for media sizes other than 3 and 4. getReplicaName reads
     * it 1-based, so the default 2 maps to the second name.
     */
    private int replica = 2;
    /**
     * Media size code. It picks the builder in buildTemplate and decides which total rows
     * buildFoot and buildFooterFields add. resetState keeps it, and only resetMediaType,
     * setMediaSize or setTemplate2 change it.
     */
    private int mediaSize = 4;
    /**
     * Row used for print mode 201 when a body list carries none of its own. Its copies are the
     * width that buildBody gives that column, and its selection decides which budget branch
     * buildBody takes.
     */
    private PrintConfig defaultField = new PrintConfig("", 201, PrintAlignment.LEFT);
    /**
     * Section lists returned by resolveSection or given to putSectionFields. A key with a non-null
     * list makes hasSection true, and copyTemplate builds only from these lists.
     */
    private Map<SectionType, List<PrintConfig>> fieldsMap = new HashMap<>();
    /**
     * Lists used by buildPreview. putSectionFields writes the same list object here and in
     * fieldsMap, while putPreviewFields writes only here, so a preview can differ from what
     * copyTemplate saves.
     */
    private Map<SectionType, List<PrintConfig>> templateManagerFieldsMap = new HashMap<>();
    /**
     * Text given to head rows of print mode 0 in place of the row's own text. setTemplate2 takes
     * it from the loaded head.
     */
    private String headName = "";
    /**
     * Spec layout code copied into body.specsStyle. buildBody sets it to 0 whenever mergeFieldType
     * is non-zero. A value of 3 stops mode 280 from receiving a share of the spare width.
     */
    private int specsStyle = 0;
    /**
     * Receipt type code that selects which rows every build method produces. It is set through
     * setType2 and cleared by resetMediaType, not by resetState.
     */
    private int type;
    /**
     * Print mode of the merge field. When it is non-zero, buildBodyFields leaves out the spec row
     * and the 330, 335 and 340 rows, and buildBody forces specsStyle to 0.
     */
    private int mergeFieldType = 0;
    private int fontSize = 0;
    private int fontType = 0;
    private int elementOrder = 0;
    /**
     * Spec list carried into body.specDetailList by buildBody. It stays null until setSpecDetails
     * or setTemplate2 gives it a value, and resetState does not clear it.
     */
    private List<Spec> specDetails = null;

    public List<String> getReplicaNames() {
        // Returns the live list held by this manager, not a copy, so changes a caller makes to it
        // change the names this manager uses.
        return replicaNames;
    }

    public List<String> getPartNames() {
        return partNames;
    }

    public int getSpecsStyle() {
        return specsStyle;
    }

    public void setSpecsStyle(int specsStyle) {
        this.specsStyle = specsStyle;
    }

    public int getSpecsStyleLabel() {
        // Codes 0 and 1 share one label. Any value outside 0 to 5, including negatives, gets the
        // no_specs label.
        switch (specsStyle) {
            case 0:
            case 1:
                return R.string.specs_per_line;
            case 2:
                return R.string.merge_specs;
            case 3:
                return R.string.table_specs;
            case 4:
                return R.string.footwear_multiple_spec;
            case 5:
                return R.string.footwear_single_spec;
            default:
                return R.string.no_specs;
        }
    }

    public String getMergeFieldName() {
        // Resolved through getAttrName, so a merge type other than 210 or 215 to 255 in steps of 5
        // gives an empty string. This includes the default 0.
        return getAttrName(mergeFieldType);
    }

    public int getMergeFieldType() {
        return mergeFieldType;
    }

    public boolean isSerialEnabled() {
        // Types 3 and 4 report false without reading product settings. For every other type the
        // result is bit 0x1000 of the product flag, so a flag of 0x1001 gives true and 0x0FFF
        // gives false.
        if (type == 3 || type == 4)
            return false;
        ProductSettingRead productSetting = CorpDataUtils.getProductSettingRead();
        return (productSetting.getProductFlag() & 0x1000L) != 0L;
    }

    public void setMergeFieldType(int mergeFieldType) {
        this.mergeFieldType = mergeFieldType;
    }

    public PrintTemplateManager() {
        // Strings come from the most recent activity, so the first getInstance call needs one on
        // the stack. The names are copied into lists and stay fixed for this instance until
        // clearInstance lets a new one be built.
        Context context = ActivityStackManager.getInstance().getLastActivity();
        replicaNames.add(context.getString(R.string.replica1));
        replicaNames.add(context.getString(R.string.replica2));
        replicaNames.add(context.getString(R.string.replica3));
        partNames.add(context.getString(R.string.part1));
        partNames.add(context.getString(R.string.part2));
        partNames.add(context.getString(R.string.part3));
        // The codes given here are the values getQrCodeName matches against, and the list order
        // follows the codes.
        qrCodes.add(new PrintQrCode(0, context.getString(R.string.print_cloud_qrcode)));
        qrCodes.add(new PrintQrCode(1, context.getString(R.string.print_cloud_flowercode)));
        qrCodes.add(new PrintQrCode(2, context.getString(R.string.print_order_qrcode)));
        qrCodes.add(new PrintQrCode(3, context.getString(R.string.dont_print)));
    }

    public void setElementOrder(int elementOrder) {
        this.elementOrder = elementOrder;
    }

    public int getElementOrder() {
        return elementOrder;
    }

    public PrintConfig getDefaultField() {
        // At mediaSize 0, every call forces the row to selected with copies 25, overwriting any
        // value applyFieldStyles copied from a template. At that size buildBody therefore always
        // subtracts 25 from its budget of 100 before sharing out the rest.
        if (mediaSize == 0) {
            defaultField.setSelected(true);
            defaultField.setCopies(25);
        }
        return defaultField;
    }

    /**
     * 根据template 和 Section 设置集合的内容 构建最终要打印的template
     *
     * @param templateType    当前打印小票的类型
     * @param headConfigList  头部设置集合
     * @param bodyConfigList  主体设置集合
     * @param footerConfigList 底部设置集合
     * @return 用来打印的小票
     */
    public PrintTemplate buildTemplateFromFields(int templateType, List<PrintConfig> headConfigList,
                                                 List<PrintConfig> bodyConfigList, List<PrintConfig> footerConfigList) {
        // The deep copy leaves the loaded template untouched while its sections are replaced, and
        // this.template must already be set. The copy keeps the loaded template's replica and
        // element order, because only media part, type, size and fonts are overwritten here.
        PrintTemplate template = SerializeUtil.deepCopy(this.template);
        template.setMediaPart(mediaPart);
        PrintTemplate.Head head = new PrintTemplate.Head();
        PrintTemplate.Body body = new PrintTemplate.Body();
        PrintTemplate.Foot foot = new PrintTemplate.Foot();

        //构造头部
        for (PrintConfig field : headConfigList) {
            // Unselected rows are dropped rather than written with show false, unlike
            // buildHead(List). The result holds only visible rows, each with show set to true.
            if (field.isSelected()) {
                // A mode 0 row takes headName as its text, and every other row uses its resolved
                // text.
                boolean isHead = (field.getPrintMode() == 0);
                head.addField(PrintTemplate.Field.newBuilder()
                        .setValue(field.getRemark())
                        .setShow(true)
                        .setName(isHead ? headName : field.getResolvedText())
                        .setType(field.getPrintMode()).build());
            }
        }
        //构造主体
        for (PrintConfig field : bodyConfigList) {
            if (field.isSelected()) {
                // Body fields here carry only value, show, name and mode. Width, alignment, bold
                // and combo are not set, unlike buildBody, which writes all of them.
                body.addField(PrintTemplate.Field.newBuilder().setValue(field.getRemark())
                        .setShow(true).setName(field.getResolvedText()).setType(field.getPrintMode()).build());
            }
        }
        //构造底部
        for (PrintConfig field : footerConfigList) {
            if (field.isSelected()) {
                foot.addField(PrintTemplate.Field.newBuilder().setValue(field.getRemark())
                        .setShow(true).setName(field.getResolvedText()).setType(field.getPrintMode()).build());
            }
        }
        // The template type comes from the argument rather than the manager's type field. Size and
        // fonts come from the manager's current settings.
        template.setType(templateType);
        template.setMediaSize(getMediaSize());
        template.setFontSize(getFontSize());
        template.setFontType(getFontType());
        template.head = head;
        template.body = body;
        template.foot = foot;
        return template;
    }

    private void addBatchFlagFields(Context context, List<PrintConfig> bodyFieldList) {
        // Nothing is added unless bit 0x8000 of the product flag is set. Inside that check each
        // further bit appends its own rows in a fixed order, so a flag of 0x38000 appends modes
        // 375, 380 and 381 but not 370.
        ProductSettingRead productSettingRead = CorpDataUtils.getProductSettingRead();
        if ((productSettingRead.getProductFlag() & 0x8000L) != 0L) {
            if ((productSettingRead.getProductFlag() & 0x10000L) != 0L) {
                bodyFieldList.add(new PrintConfig(context.getString(R.string.batch_number), 375));
            }
            if ((productSettingRead.getProductFlag() & 0x20000L) != 0L) {
                bodyFieldList.add(new PrintConfig(context.getString(R.string.production_date), 380));
                bodyFieldList.add(new PrintConfig(context.getString(R.string.expiry_date), 381));
            }
            // This row is tested last even though its bit is the lowest, so mode 370 always comes
            // after the other batch rows when present.
            if ((productSettingRead.getProductFlag() & 0x4000L) != 0L) {
                bodyFieldList.add(new PrintConfig(context.getString(R.string.expiration_date), 370));
            }
        }
    }

    public static PrintTemplateManager getInstance() {
        // The outer check skips locking once an instance exists. The inner check runs under the
        // class lock, so a caller that waited on the lock reuses the instance another caller just
        // created.
        if (instance == null) {
            synchronized (PrintTemplateManager.class) {
                if (instance == null) {
                    instance = new PrintTemplateManager();
                }
            }
        }
        return instance;
    }

    public void clearInstance() {
        // Only the static reference is dropped. Callers still holding this object keep using it,
        // and the next getInstance builds a new manager with fresh strings and empty section maps.
        instance = null;
    }

    public void resetState() {
        // Clears editing state between templates but leaves type and mediaSize alone, since
        // resetMediaType handles those. The names, qrCodes and specDetails are also left as they
        // are.
        template = null;
        // A new default row replaces the old one, so a selection or width copied into it by
        // applyFieldStyles does not carry over to the next template.
        defaultField = new PrintConfig("", 201);
        // New empty maps make hasSection false for every section, so the next resolveSection fills
        // rows from the template again instead of from old lists.
        fieldsMap = new HashMap<>();
        templateManagerFieldsMap = new HashMap<>();
        mediaPart = 2;
        replica = 2;
        headName = "";
        specsStyle = 0;
        mergeFieldType = 0;
        fontSize = 0;
        fontType = 0;
        elementOrder = 0;
    }

    public void resetMediaType() {
        // Puts type and mediaSize back to 0 and 4 without touching sections or the template. After
        // this, buildTemplate produces the simple layout for type 0.
        type = 0;
        mediaSize = 4;
    }

    public void putSectionFields(List<PrintConfig> fieldList, SectionType sectionType) {
        // The same list object goes into both maps, so later changes to its rows show up both in
        // buildPreview and in copyTemplate output.
        fieldsMap.put(sectionType, fieldList);
        templateManagerFieldsMap.put(sectionType, fieldList);
    }

    /**
     * 保存预览使用的 section 设置集合
     *
     * @param sectionType
     */
    public void putPreviewFields(SectionType sectionType, List<PrintConfig> fieldList) {
        // Only the preview map changes. fieldsMap is untouched, and with it hasSection and
        // copyTemplate.
        templateManagerFieldsMap.put(sectionType, fieldList);
    }

    /**
     * 根据当前模板重新构造此模板的设置集合，用来设置UI
     *
     * @param sectionType 当前section的类型
     * @return
     */
    public List<PrintConfig> resolveSection(SectionType sectionType) {
        // The switch reads head, body or foot of the loaded template for all six named section
        // types, so a template must be set first. The null check further down only matters for
        // ReceiptHeader, which reaches it with an empty row list.
        PrintTemplate printTemplate = getTemplate();
        // Read before the switch and before fieldsMap is overwritten at the end, so it still holds
        // the rows returned by the previous call for this section.
        List<PrintConfig> printConfigList = fieldsMap.get(sectionType);
        List<PrintConfig> printConfigFields = new ArrayList<>();
        List<PrintTemplate.Field> templateFields = new ArrayList<>();
        switch (sectionType) {
            case Header:
                // The header, footer and body builders use the manager's current type. A type
                // change between calls gives a different row set, which copyFieldStyles then fills
                // by matching print modes.
                printConfigFields = buildHeaderFields(type);
                templateFields = printTemplate.head.field;
                break;
            case Footer:
                printConfigFields = buildFooterFields(type);
                templateFields = printTemplate.foot.field;
                break;
            case Body:
                printConfigFields = buildBodyFields(type);
                templateFields = printTemplate.body.field;
                break;
            case FinanceHeader:
                printConfigFields = buildFinanceHeaderFields();
                templateFields = printTemplate.head.field;
                break;
            case FinanceBody:
                printConfigFields = buildFinanceBodyFields();
                templateFields = printTemplate.body.field;
                break;
            case FinanceFooter:
                printConfigFields = buildFinanceFooterFields();
                templateFields = printTemplate.foot.field;
                break;
            // ReceiptHeader lands here and gets an empty list. That list is still stored below, so
            // hasSection reports the section as present afterwards.
            default:
                break;
        }

        // The first call for a section copies styles from the template, and later calls copy from
        // the stored rows instead. This way, edits made to the list returned earlier survive a
        // rebuild of the rows.
        if (!hasSection(sectionType)) {
            //首次加载，根据模板的具体参数设置UI item数据
            if (printTemplate != null) {
                applyFieldStyles(printConfigFields, templateFields, printTemplate);
            }
        } else {
            //已有设置集合，从设置集合复制数据
            copyFieldStyles(printConfigFields, printConfigList);
        }
        // The new list replaces the old one in fieldsMap. templateManagerFieldsMap keeps whatever
        // list was last put there for this section.
        fieldsMap.put(sectionType, printConfigFields);

        return printConfigFields;
    }

    /**
     * 根据模板字段设置UI item数据
     *
     * @param printConfigFields UI item数据
     * @param templateFields    模板具体参数
     * @param printTemplate     打印小票
     */
    private void applyFieldStyles(List<PrintConfig> printConfigFields, List<PrintTemplate.Field> templateFields, PrintTemplate printTemplate) {
        // Nested scan over every row and every template field with no early exit. If the template
        // holds two fields with the same print mode, the later one wins.
        for (PrintConfig printConfig : printConfigFields) {
            for (PrintTemplate.Field field : templateFields) {
                //找到此模板的集合中对应的选项
                if (printConfig.getPrintMode() == field.type) {
                    printConfig.setSelected(field.show);
                    printConfig.setCopies(field.width);
                    printConfig.setRemark(field.value);
                    printConfig.setWidth(field.bold);
                    printConfig.setEnabled(field.combo);
                    // Custom text is set only when the stored name differs from the row's default
                    // text, so an unchanged name stays tied to the default.
                    if (!printConfig.getText().equals(field.name)) {
                        printConfig.setCustomText(field.name);
                    }
                }
                // This check sits inside the row loop, so it repeats once per row for the same
                // field. It writes into the singleton's default row, whose copies then become the
                // mode 201 width in buildBody.
                if (field.type == 201) {
                    getInstance().getDefaultField().setSelected(field.show);
                    getInstance().getDefaultField().setCopies(field.width);
                }
            }
        }
    }

    /**
     * 从设置集合复制数据到新构造的UI item数据
     *
     * @param printConfigFields
     * @param printConfigList
     */
    private void copyFieldStyles(List<PrintConfig> printConfigFields, List<PrintConfig> printConfigList) {

        // The outer loop walks the old rows and stops at the first new row with the same print
        // mode. New rows with no match keep their defaults, and old rows with no match are
        // dropped.
        for (PrintConfig field : printConfigList) {
            for (PrintConfig config : printConfigFields) {
                if (config.getPrintMode() == field.getPrintMode()) {
                    config.setSelected(field.isSelected());
                    // Custom text is copied as is, unlike applyFieldStyles, which sets it only
                    // when the stored name differs from the default text.
                    config.setCustomText(field.getCustomText());
                    config.setCopies(field.getCopies());
                    config.setRemark(field.getRemark());
                    config.setWidth(field.getWidth());
                    config.setEnabled(field.isEnabled());
                    break;
                }
            }
        }

    }

    public boolean hasSection(SectionType sectionType) {
        // True once any list, even an empty one, is stored for the section. resetState makes it
        // false again for every section.
        return fieldsMap.get(sectionType) != null;
    }

    public String getHeadName() {
        return headName;
    }

    public void setHeadName(String headName) {
        this.headName = headName;
    }

    public String getPartName() {
        return getPartName(mediaPart);
    }

    public String getPartName(int index) {
        // Indexes are 1-based and checked against the list size. With three names, 1 gives the
        // first and 3 the last, while 0, 4 or any negative value give an empty string.
        if (partNames.size() >= index && index >= 1) {
            return partNames.get(index - 1);
        } else {
            return "";
        }
    }

    public int getMediaPart() {
        return mediaPart;
    }

    public void setMediaPart(int mediaPart) {
        this.mediaPart = mediaPart;
    }

    public String getQrCodeName(int type) {
        for (PrintQrCode qrcode : qrCodes) {
            // Linear search by code. With the four entries set in the constructor only 0 to 3
            // match, and any other code returns an empty string.
            if (type == qrcode.type) {
                return qrcode.name;
            }
        }
        return "";
    }

    public int getReplica() {
        return replica;
    }

    public void setReplica(int replica) {
        this.replica = replica;
    }

    /**
     * 按序号获取联数名称
     *
     * @param replica 联数
     * @return
     */
    public String getReplicaName(int replica) {
        // The index is not range-checked. With three names only 1 to 3 work, and 0 or 4 makes the
        // list's get throw IndexOutOfBoundsException.
        return replicaNames.get(replica - 1);
    }

    /**
     * 获取当前的联数名
     *
     * @return
     */
    public String getReplicaName() {
        // Uses the replica field, which buildTemplate writes into templates for media sizes other
        // than 3 and 4.
        return getReplicaName(replica);
    }

    public List<PrintConfig> buildFieldsFromTemplate() {
        // Builds bare rows that carry only the print mode of each body field, in template order.
        // Every other property keeps the PrintConfig defaults.
        List<PrintConfig> printConfigList = new ArrayList<>();
        // Needs a loaded template with a body, and nothing here checks for null.
        PrintTemplate printTemplate = getTemplate();
        List<PrintTemplate.Field> bodyFieldList = printTemplate.body.field;
        for (PrintTemplate.Field field : bodyFieldList) {
            // Modes 201, 3 and 2050 are skipped. 201 is the default-width row, and 3 and 2050 are
            // the two rows buildBodyFields adds only when serial is enabled.
            if (field.type == 201
                    || field.type == 3
                    || field.type == 2050) {
                continue;
            }
            PrintConfig printConfig = new PrintConfig();
            printConfig.setPrintMode(field.type);
            printConfigList.add(printConfig);
        }
        return printConfigList;
    }

    public List<Spec> getSpecDetails() {
        return specDetails;
    }

    public void setSpecDetails(List<Spec> specDetails) {
        this.specDetails = specDetails;
    }

    /**
     * Header, Footer and Body go through the per-type builders, and the three Finance types use
     * the finance builders. In resolveSection, ReceiptHeader falls through to the default case.
     */
    public enum SectionType {
        Header,
        Footer,
        Body,
        FinanceHeader,
        FinanceBody,
        FinanceFooter,
        ReceiptHeader,
    }

    @NonNull
    private PrintTemplate.Head buildHead(int type, Context context) {
        // Company name and address are read from the corporation record at build time, so the
        // default head stores their text as it was then.
        Corporation corp = KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporation();
        PrintTemplate.Head head = new PrintTemplate.Head();
        head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(5).setName(corp.corpName).setBold(1).build());
        head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(15).setName(corp.getAddress()).build());
        // Types 0 and 5 get customer rows, type 3 gets provider rows and type 4 gets a single mode
        // 75 row. The first two blocks use the same modes 35, 40 and 45, and other types get none
        // of these rows.
        if (type == 0 || type == 5) {
            head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(35).setName(context.getString(R.string.print_customer_name)).build());
            head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(40).setName(context.getString(R.string.print_customer_phone)).build());
            head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(45).setName(context.getString(R.string.print_customer_addr)).build());
        } else if (type == 3) {
            head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(35).setName(context.getString(R.string.print_provider_name)).build());
            head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(40).setName(context.getString(R.string.print_provider_phone)).build());
            head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(45).setName(context.getString(R.string.print_provider_addr)).build());
        } else if (type == 4) {
            head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(75).setName(context.getString(R.string.print_transfer_department)).build());
        }
        head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(50).setName(context.getString(R.string.print_time)).build());
        // Only type 0 gets mode 57, placed right after mode 50.
        if (type == 0) {
            head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(57).setName(context.getString(R.string.order_time)).build());
        }
        // Exactly one branch adds mode 55: type 5 with its delivery label, type 6 after a mode 51
        // row, and every other type with the order label.
        if (type == 5) {
            head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(55).setName(context.getString(R.string.print_delivery_serial)).build());
        } else if (type == 6) {
            head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(51).setName(context.getString(R.string.print_sale_order_serial)).build());
            head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(55).setName(context.getString(R.string.print_pick_order_serial)).build());
        } else {
            head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(55).setName(context.getString(R.string.print_order_serial)).build());
        }
        // Type 4 skips mode 70, and mode 85 closes the head for every type.
        if (type != 4) {
            head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(70).setName(context.getString(R.string.print_page_total)).build());
        }
        head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(85).setName(context.getString(R.string.print_count)).build());
        return head;
    }

    @NonNull
    private PrintTemplate.Foot buildFoot(int type, Context context) {
        PrintTemplate.Foot foot = new PrintTemplate.Foot();
        // Branches on the manager's mediaSize field, not on an argument, so the field must hold
        // the target size before this runs. Sizes 0 and 1 get separate quantity and amount rows,
        // with amount dropped for type 4, and other sizes get one mode 1000 row.
        if (mediaSize == 0 || mediaSize == 1) {
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1095).setName(context.getString(R.string.total_qty)).build());
            if (type != 4) {
                foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1100).setName(context.getString(R.string.total_amount)).build());
            }
        } else {
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1000).setName(context.getString(R.string.print_total)).build());
        }
        // Types 0, 3 and 5 add their own rows between the totals and mode 1040. Type 3 uses a
        // subset of type 0's modes, without 1055 and 1070, under different labels. Only type 0
        // sets bold on 1045 and 1050.
        if (type == 0) {
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1005).setName(context.getString(R.string.print_prod_concessions)).build());
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1045).setBold(1).setName(context.getString(R.string.print_receivable)).build());
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1050).setBold(1).setName(context.getString(R.string.print_received)).build());
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1055).setName(context.getString(R.string.print_last_receive_method)).build());
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1060).setName(context.getString(R.string.this_order_debt)).build());
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1070).setName(context.getString(R.string.print_last_debt)).build());
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1065).setName(context.getString(R.string.print_total_debt)).build());
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1035).setName(context.getString(R.string.print_customer_signature)).build());
        } else if (type == 3) {
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1005).setName(context.getString(R.string.print_order_discount)).build());
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1045).setName(context.getString(R.string.print_payable)).build());
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1050).setName(context.getString(R.string.print_paid)).build());
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1060).setName(context.getString(R.string.this_order_debt)).build());
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1065).setName(context.getString(R.string.print_total_debt)).build());
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1035).setName(context.getString(R.string.print_customer_signature)).build());
        } else if (type == 5) {
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1035).setName(context.getString(R.string.print_customer_signature)).build());
            foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1041).setName(context.getString(R.string.print_delivery_creator)).build());
        }
        // Mode 1040 is appended last for every type.
        foot.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1040).setName(context.getString(R.string.print_creator)).build());
        return foot;
    }

    private PrintTemplate buildPriceTemplate(int type) {
        // buildTemplate uses this builder for mediaSize 2.
        Context context = ActivityStackManager.getInstance().getLastActivity();
        PrintTemplate.Head head = buildHead(type, context);
        PrintTemplate.Body body = new PrintTemplate.Body();
        // For types 0 and 3 the rows that set a width add up to 100: 20 + 28 + 16 + 18 + 18. Other
        // types stop at 64, and rows 210 and 215 set no width.
        body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(201).setWidth(20).build());
        // Rows 210 and 215 are marked combo. Mode 210's value is "1" or "0" from isSerialEnabled,
        // evaluated when the template is built.
        body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(210).setName(context.getString(R.string.print_prod_name)).setCombo(true).setValue(isSerialEnabled() ? "1" : "0").build());
        body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(215).setName(context.getString(R.string.print_prod_number)).setCombo(true).build());
        body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(280).setName(context.getString(R.string.print_prod_spec)).setWidth(28).setAlign(0).build());
        body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(305).setName(context.getString(R.string.quantity)).setWidth(16).setValue("1").setAlign(1).build());
        if (type == 0 || type == 3) {
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(310).setName(context.getString(type == 0 ? R.string.add_order_price : R.string.print_buying_price)).setWidth(18).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(325).setName(context.getString(R.string.print_prod_price)).setWidth(18).build());
        }
        // Every default body starts with specsStyle 1, which setTemplate2 later copies into the
        // manager's specsStyle.
        body.specsStyle = 1;
        PrintTemplate.Foot foot = buildFoot(type, context);
        // The template object comes from LocalManager, and only head, body and foot are filled
        // here. buildTemplate adds the id, size, font type and part or replica.
        PrintTemplate printTemplate = LocalManager.getInstance().createPrintTemplate();
        printTemplate.head = head;
        printTemplate.body = body;
        printTemplate.foot = foot;
        return printTemplate;
    }

    private PrintTemplate buildSimpleTemplate(int type) {
        // buildTemplate uses this builder for mediaSize 3, 4 and any size other than 0, 1 or 2.
        Context context = ActivityStackManager.getInstance().getLastActivity();
        PrintTemplate.Head head = buildHead(type, context);
        PrintTemplate.Foot foot = buildFoot(type, context);
        PrintTemplate.Body body = new PrintTemplate.Body();
        // Mode 200 always comes first with width 6, and each type branch brings the widths to 100.
        // For example, type 0 sums as 6 + 12 + 12 + 34 + 12 + 12 + 12. A type with no branch gets
        // only this row.
        body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(200).setName(context.getString(R.string.print_prod_serial)).setWidth(6).build());
        if (type == 0) {
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(210).setName(context.getString(R.string.print_prod_name)).setWidth(12).setValue(isSerialEnabled() ? "1" : "0").build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(215).setName(context.getString(R.string.print_prod_number)).setWidth(12).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(280).setName(context.getString(R.string.print_prod_spec)).setWidth(34).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(305).setName(context.getString(R.string.quantity)).setWidth(12).setValue("1").build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(310).setName(context.getString(R.string.add_order_price)).setWidth(12).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(325).setName(context.getString(R.string.print_prod_sale_price)).setWidth(12).build());
        } else if (type == 3) {
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(210).setName(context.getString(R.string.print_prod_name)).setWidth(12).setValue(isSerialEnabled() ? "1" : "0").build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(215).setName(context.getString(R.string.print_prod_number)).setWidth(12).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(280).setName(context.getString(R.string.print_prod_spec)).setWidth(34).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(305).setName(context.getString(R.string.quantity)).setWidth(12).setValue("1").setAlign(1).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(310).setName(context.getString(R.string.print_buying_price)).setWidth(12).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(325).setName(context.getString(R.string.print_prod_price)).setWidth(12).build());
        } else if (type == 5) {
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(215).setName(context.getString(R.string.print_prod_number)).setWidth(12).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(210).setName(context.getString(R.string.print_prod_name)).setWidth(12).setValue(isSerialEnabled() ? "1" : "0").build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(280).setName(context.getString(R.string.print_prod_spec)).setWidth(34).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(300).setName(context.getString(R.string.unit)).setWidth(6).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(305).setName(context.getString(R.string.qty)).setWidth(12).setValue("1").build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(306).setName(context.getString(R.string.print_delivery_qty)).setWidth(12).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(307).setName(context.getString(R.string.print_delivery_mark)).setWidth(6).build());
        } else if (type == 6) {
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(215).setName(context.getString(R.string.print_prod_number)).setWidth(12).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(210).setName(context.getString(R.string.print_prod_name)).setWidth(24).setValue(isSerialEnabled() ? "1" : "0").build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(280).setName(context.getString(R.string.print_prod_spec)).setWidth(40).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(305).setName(context.getString(R.string.quantity)).setWidth(6).setValue("1").build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(300).setName(context.getString(R.string.unit)).setWidth(12).build());
        } else if (type == 4) {
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(215).setName(context.getString(R.string.print_prod_number)).setWidth(12).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(210).setName(context.getString(R.string.print_prod_name)).setWidth(18).setValue(isSerialEnabled() ? "1" : "0").build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(280).setName(context.getString(R.string.print_prod_spec)).setWidth(40).build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(305).setName(context.getString(R.string.quantity)).setWidth(12).setValue("1").build());
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(330).setName(context.getString(R.string.print_prod_remark)).setWidth(12).build());
        }
        body.specsStyle = 1;
        PrintTemplate printTemplate = LocalManager.getInstance().createPrintTemplate();
        printTemplate.head = head;
        printTemplate.body = body;
        printTemplate.foot = foot;
        return printTemplate;
    }

    /**
     * 判断是否为商品名称、编号及属性类字段
     * @param type
     * @return
     */
    public static boolean isAttrField(int type) {
        // Membership test for 15 codes: 205, 210, 215 to 255 in steps of 5, and 216 to 219. When
        // the default row is selected, buildBody uses it to keep enabled rows of these modes out
        // of the width budget.
        return type == 205
                || type == 210
                || type == 215
                || type == 220
                || type == 225
                || type == 230
                || type == 235
                || type == 240
                || type == 245
                || type == 250
                || type == 255
                || type == 216
                || type == 217
                || type == 218
                || type == 219;
    }

    /**
     * 根据类型获取名称
     * @param type
     * @return
     */
    public static String getAttrName(int type) {
        // Needs an activity on the stack even for codes that never read a string from it.
        Context context = ActivityStackManager.getInstance().getLastActivity();
        switch (type) {
            case 210:
                return context.getString(R.string.print_prod_name);
            // Codes 215 to 255 in steps of 5 map to attribute indexes 0 to 8, so 230 reads
            // attrList entry 3. Codes 205 and 216 to 219 pass isAttrField but fall through to the
            // empty result.
            case 215:
                return getAttrValue(0);
            case 220:
                return getAttrValue(1);
            case 225:
                return getAttrValue(2);
            case 230:
                return getAttrValue(3);
            case 235:
                return getAttrValue(4);
            case 240:
                return getAttrValue(5);
            case 245:
                return getAttrValue(6);
            case 250:
                return getAttrValue(7);
            case 255:
                return getAttrValue(8);
            default:
                break;
        }
        return "";
    }

    public static String getAttrValue(int index) {
        ProductSetting setting = KpApp.getAppComponent().getDataManager().getCorporationManager().getProductSetting();
        // The index is not checked, so an index past the end of attrList throws
        // IndexOutOfBoundsException. getAttrName passes up to 8, so code 255 needs at least nine
        // entries.
        return setting.attrList.get(index).attrKeyValue;
    }

    public static boolean isAttrEnabled(int index) {
        ProductSetting setting = KpApp.getAppComponent().getDataManager().getCorporationManager().getProductSetting();
        // Uses the same indexing as getAttrValue. buildBodyFields calls it for 0 to 8, so nine
        // entries are needed there as well.
        return setting.attrList.get(index).attrStatus;
    }

    public static boolean isAttrEnabledByKey(String key) {
        ProductSetting setting = KpApp.getAppComponent().getDataManager().getCorporationManager().getProductSetting();
        // The first attribute whose key matches decides the result, and a key not in the list
        // gives false.
        for (ProductSetting.Attr attr : setting.attrList) {
            if (attr.attrKey.equals(key))
                return attr.attrStatus;
        }
        return false;
    }

    public static int identity(int value) {
        // Returns the argument unchanged.
        return value;
    }

    private PrintTemplate buildCompactTemplate(int type) {
        // buildTemplate uses this builder for media sizes 0 and 1.
        Context context = ActivityStackManager.getInstance().getLastActivity();
        PrintTemplate.Head head = buildHead(type, context);
        PrintTemplate.Foot foot = buildFoot(type, context);
        PrintTemplate.Body body = new PrintTemplate.Body();
        // Mode 201 gets width 0. For types 0 and 3 the other widths sum to 100 as 28 + 24 + 24 +
        // 24, type 4 sums to 76 with its remark column, and other types sum to 52.
        body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(201).setWidth(0).build());
        body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(215).setName(context.getString(R.string.print_prod_number)).setCombo(true).build());
        body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(210).setName(context.getString(R.string.print_prod_name)).setCombo(true).setAlign(0).setValue(isSerialEnabled() ? "1" : "0").build());
        body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(280).setName(context.getString(R.string.print_prod_spec)).setWidth(28).setAlign(0).build());
        body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(305).setName(context.getString(R.string.quantity)).setWidth(24).setValue("1").setAlign(1).build());
        // The two price rows test the same condition separately, so mode 325 always follows 310
        // when present.
        if (type == 0 || type == 3)
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(310).setName(context.getString(type == 0 ? R.string.add_order_price : R.string.print_buying_price)).setWidth(24).setAlign(1).build());
        if (type == 0 || type == 3)
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(325).setName(context.getString(R.string.print_prod_price)).setWidth(24).setAlign(1).build());
        if (type == 4)
            body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(330).setName(context.getString(R.string.print_prod_remark)).setWidth(24).build());
        body.specsStyle = 1;
        PrintTemplate printTemplate = LocalManager.getInstance().createPrintTemplate();
        printTemplate.head = head;
        printTemplate.body = body;
        printTemplate.foot = foot;
        return printTemplate;
    }

    public PrintTemplate buildTemplate() {
        PrintTemplate printTemplate;
        // Builder choice: sizes 0 and 1 use the compact layout and 2 the price layout. Everything
        // else, including 3, 4 and out-of-range codes, uses the simple layout.
        if (mediaSize == 0 || mediaSize == 1) {
            printTemplate = buildCompactTemplate(type);
        } else if (mediaSize == 2) {
            printTemplate = buildPriceTemplate(type);
        } else {
            printTemplate = buildSimpleTemplate(type);
        }
        // Each call draws a new sequence id, so two calls give two distinct templates. The
        // manager's template field is not changed here.
        printTemplate.setSysSequence(LocalManager.getInstance().generateId(ModelType.TEMPLATE));
        printTemplate.setMediaSize(mediaSize);
        // Font type is fixed at 1 for new templates, whatever the manager's fontType holds.
        printTemplate.setFontType(1);
        if (mediaSize == 4 || mediaSize == 3) {
            // For size 3 this also overwrites the manager's mediaPart with 4, which stays after
            // the call. getPartName() then returns an empty string, because 4 is past the three
            // part names.
            if (mediaSize == 3) mediaPart = 4;
            printTemplate.setMediaPart(mediaPart);
        } else {
            // Sizes other than 3 and 4 carry the replica count instead of a part count. The part
            // value is left as createPrintTemplate set it.
            printTemplate.setReplica(replica);
        }
        return printTemplate;
    }

    public PrintTemplate buildPreview() {
        // Requires a loaded template. The copy is named "preview" and takes every current setting,
        // so unsaved changes to fonts, size, part, replica and order show without touching the
        // loaded template.
        PrintTemplate template = SerializeUtil.deepCopy(this.template);
        template.setName("preview");
        template.setType(type);
        template.setFontSize(fontSize);
        template.setFontType(fontType);
        template.setMediaSize(mediaSize);
        template.setMediaPart(mediaPart);
        template.setReplica(replica);
        template.setElementOrder(elementOrder);
        // Sections come from templateManagerFieldsMap. A section with no list keeps the copied
        // template's content, and finance section lists are never read here.
        if (templateManagerFieldsMap.get(SectionType.Header) != null) {
            template.head = buildHead(templateManagerFieldsMap.get(SectionType.Header));
        }
        if (templateManagerFieldsMap.get(SectionType.Body) != null) {
            // buildBody writes the computed widths back into the stored rows. A second preview
            // then sees those widths as fixed and does not share out the remainder again.
            template.body = buildBody(templateManagerFieldsMap.get(SectionType.Body));
        }
        if (templateManagerFieldsMap.get(SectionType.Footer) != null) {
            template.foot = buildFoot(templateManagerFieldsMap.get(SectionType.Footer));
        }
        return template;
    }

    private PrintTemplate.Head buildHead(List<PrintConfig> printConfigList) {
        // Every row is written, with show taken from its selection, unlike
        // buildTemplateFromFields, which drops unselected rows. The row's width goes out as bold.
        PrintTemplate.Head head = new PrintTemplate.Head();
        for (PrintConfig printConfig : printConfigList) {
            // Mode 0 rows take headName as their text. If setTemplate2 found no mode 0 field,
            // headName keeps its previous value or the empty default.
            if (printConfig.getPrintMode() == 0) {
                head.addField(PrintTemplate.Field.newBuilder().setBold(printConfig.getWidth())
                        .setValue(printConfig.getRemark()).setShow(printConfig.isSelected())
                        .setName(headName).setType(printConfig.getPrintMode()).build());
            } else {
                head.addField(PrintTemplate.Field.newBuilder().setBold(printConfig.getWidth())
                        .setValue(printConfig.getRemark()).setShow(printConfig.isSelected())
                        .setName(printConfig.getResolvedText()).setType(printConfig.getPrintMode()).build());
            }

        }
        return head;
    }

    private PrintTemplate.Body buildBody(List<PrintConfig> printConfigList) {
        PrintTemplate.Body body = new PrintTemplate.Body();
        if (printConfigList != null) {
            // Width budget in the same units as field width. The fixed widths of the default
            // builders also total 100 for their main types.
            int total = 100;
            int count = 0;
            // When the default field is selected, its own copies count toward the 100 in place of
            // any mode 201 entry, and attribute fields flagged enabled stay out of the budget: they
            // are neither subtracted nor counted as open. When it is not selected, mode 201 is left
            // out. Modes 3 and 1000 take part in neither branch.
            if (getInstance().getDefaultField().isSelected()) {
                total -= defaultField.getCopies();
                for (PrintConfig field : printConfigList) {
                    if ((isAttrField(field.getPrintMode()) && field.isEnabled())
                            || field.getPrintMode() == 3
                            || field.getPrintMode() == 201
                            || field.getPrintMode() == 1000) continue;
                    // Rows with copies 0 have no width yet. They are counted so that each can
                    // later receive an equal share of what is left.
                    if (field.getCopies() == 0) count++;
                    total -= field.getCopies();
                }
            } else {
                for (PrintConfig field : printConfigList) {
                    if (field.getPrintMode() == 3
                            || field.getPrintMode() == 201
                            || field.getPrintMode() == 1000) continue;
                    if (field.getCopies() == 0) count++;
                    total -= field.getCopies();
                }
            }
            // 剩余宽度平均分给未设置宽度的字段
            total = count != 0 ? total / count : 0;
            boolean imgDeselected = true;
            for (final PrintConfig printConfig : printConfigList) {
                if (printConfig.getPrintMode() == 3) {
                    continue;
                }
                // Every row still at copies 0 gets the share, including enabled attribute rows and
                // modes 201 and 1000 that were left out of the count. Type 16 keeps its zeros, and
                // with specsStyle 3 mode 280 does too. The share is written into the row itself,
                // so the input list changes.
                if (printConfig.getCopies() == 0 && getType() != 16) {
                    if (printConfig.getPrintMode() != 280 || getSpecsStyle() != 3)
                        printConfig.setCopies(total);
                }
                // A mode 201 row always takes the default row's copies, overriding any share it
                // just got. It also records that no extra default field needs inserting.
                if (printConfig.getPrintMode() == 201) {
                    printConfig.setCopies(defaultField.getCopies());
                    imgDeselected = false;
                }
                // Row copies become the field width and row width becomes bold, the reverse of
                // applyFieldStyles.
                body.addField(PrintTemplate.Field.newBuilder()
                        .setBold(printConfig.getWidth())
                        .setValue(printConfig.getRemark())
                        .setShow(printConfig.isSelected())
                        .setName(printConfig.getResolvedText())
                        .setWidth(printConfig.getCopies())
                        .setAlign(printConfig.getAlignment().getValue())
                        .setType(printConfig.getPrintMode())
                        .setCombo(printConfig.isEnabled())
                        .build());
            }
            //如果没有image 就插入默认的
            if (imgDeselected) {
                // The default field goes first at mediaSize 0 and second at other sizes. Index 1
                // assumes at least one field was added by the loop above.
                int index = getMediaSize() == 0 ? 0 : 1;
                body.field.add(index, PrintTemplate.Field.newBuilder()
                        .setValue(defaultField.getRemark())
                        .setShow(defaultField.isSelected())
                        .setName(defaultField.getResolvedText())
                        .setWidth(defaultField.getCopies())
                        .setAlign(defaultField.getAlignment().getValue())
                        .setType(defaultField.getPrintMode()).build());
            }
            // This changes the manager's own specsStyle, not just this body, so after building
            // with a merge type getSpecsStyle reports 0 until it is set again.
            if (mergeFieldType != 0) {
                specsStyle = 0;
            }
            body.specsStyle = specsStyle;
            body.specDetailList = specDetails;
            body.mergeFieldType = mergeFieldType;
        }
        return body;
    }

    private PrintTemplate.Foot buildFoot(List<PrintConfig> printConfigList) {
        PrintTemplate.Foot foot = new PrintTemplate.Foot();
        // Mode 3 rows are skipped, so the additional_information row from buildFooterFields never
        // reaches the foot. The 2000 to 2030 rows after it are kept.
        for (PrintConfig field : printConfigList) {
            if (field.getPrintMode() == 3) {
                continue;
            }
            // Foot fields carry bold from the row's width, and no width or alignment is set.
            foot.addField(PrintTemplate.Field.newBuilder().setBold(field.getWidth())
                    .setValue(field.getRemark())
                    .setShow(field.isSelected())
                    .setName(field.getResolvedText())
                    .setType(field.getPrintMode()).build());
        }
        return foot;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public String getFontSizeName(Context context) {
        // Codes 0 to 4 map to labels in rising order, and any other code gives an empty string.
        switch (fontSize) {
            case 0:
                return context.getString(R.string.small);
            case 1:
                return context.getString(R.string.medium);
            case 2:
                return context.getString(R.string.large);
            case 3:
                return context.getString(R.string.extra_large);
            case 4:
                return context.getString(R.string.oversized);
            default:
                return "";
        }
    }

    public int getFontType() {
        return fontType;
    }

    public void setFontType(int fontType) {
        this.fontType = fontType;
    }

    public String getFontTypeName(Context context) {
        // Only codes 0 and 1 have labels; any other code gives an empty string.
        switch (fontType) {
            case 0:
                return context.getString(R.string.song_typeface);
            case 1:
                return context.getString(R.string.boldface);
            default:
                return "";
        }
    }

    public int getMediaSize() {
        return mediaSize;
    }

    public void setMediaSize(int mediaSize) {
        this.mediaSize = mediaSize;
    }

    public boolean isSmallMedia() {
        return isSmallMediaType(mediaSize);
    }

    public boolean isSmallMediaType(int mediaType) {
        // Codes 0, 1 and 2 count as small, as would any negative code, and 3 and above do not.
        return mediaType < 3;
    }

    public String getReplicaPrefix(Context context, int replica, String suffix) {
        String prefix = "";
        // Unlike getReplicaName, replica here is 0-based, from 0 to 4. Any other value returns
        // suffix with no prefix.
        switch (replica) {
            case 0:
                prefix = context.getString(R.string.mm1);
                break;
            case 1:
                prefix = context.getString(R.string.mm2);
                break;
            case 2:
                prefix = context.getString(R.string.mm3);
                break;
            case 3:
                prefix = context.getString(R.string.mm4);
                break;
            case 4:
                prefix = context.getString(R.string.mm5);
                break;
            default:
                break;
        }
        return prefix + suffix;
    }

    public PrintTemplate copyTemplate(String name) {
        // Returns null when no template is loaded. Otherwise the deep copy gets the given name and
        // every current setting.
        if (template == null) return null;
        PrintTemplate target = SerializeUtil.deepCopy(template);
        target.setName(name);
        target.setType(type);

        target.setFontSize(fontSize);
        target.setFontType(fontType);
        target.setMediaSize(mediaSize);
        target.setMediaPart(mediaPart);
        target.setReplica(replica);
        target.setElementOrder(elementOrder);

        // Built from fieldsMap, so only lists from resolveSection or putSectionFields are saved,
        // and rows given only to putPreviewFields are ignored. A section that was never resolved
        // keeps the loaded template's content.
        if (hasSection(SectionType.Header)) {
            target.head = buildHead(fieldsMap.get(SectionType.Header));
        }
        if (hasSection(SectionType.Body)) {
            // As in buildPreview, buildBody writes widths back into the rows stored in fieldsMap
            // and can reset the manager's specsStyle to 0.
            target.body = buildBody(fieldsMap.get(SectionType.Body));
        }
        if (hasSection(SectionType.Footer)) {
            target.foot = buildFoot(fieldsMap.get(SectionType.Footer));
        }
        return target;
    }

    public int getType() {
        return type;
    }

    public void setType2(int type) {
        // Sets the type that every per-type builder reads. resolveSection picks it up on its next
        // call, and buildPreview and copyTemplate write it into their copies.
        this.type = type;
    }

    public List<PrintQrCode> getQrCodes() {
        return qrCodes;
    }

    public PrintTemplate getTemplate() {
        return template;
    }

    public void setTemplate2(PrintTemplate template) {
        // The template must have a head and a body. The manager's settings are overwritten from
        // it, but fieldsMap is not cleared, so resetState must run first for resolveSection to
        // fill rows from this template.
        this.template = template;
        mediaSize = template.mediaSize;
        mediaPart = template.getMediaPart();
        replica = template.getReplica();
        specsStyle = template.body.specsStyle;
        specDetails = template.body.specDetailList;
        mergeFieldType = template.body.mergeFieldType;
        fontSize = template.getFontSize();
        fontType = template.getFontType();
        elementOrder = template.elementOrder;
        // Scans all head fields, so the last mode 0 field sets headName. If there is none, the old
        // headName stays.
        for (PrintTemplate.Field item : template.head.field) {
            if (item.type == 0) {
                headName = item.name;
            }
        }
    }

    public PrintTemplate buildFinanceTemplate() {
        // Builds a fixed finance layout: six head rows and three body rows. The foot is left as
        // createPrintTemplate made it, and no sequence id is drawn here.
        Context context = ActivityStackManager.getInstance().getLastActivity();
        Corporation corp = KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporation();
        PrintTemplate.Head head = new PrintTemplate.Head();
        PrintTemplate.Body body = new PrintTemplate.Body();
        head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(5).setName(corp.corpName).build());
        head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(15).setName(corp.getAddress()).build());
        head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(35).setName(context.getString(R.string.print_provider_name)).build());
        head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(40).setName(context.getString(R.string.print_provider_phone)).build());
        head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(60).setName(context.getString(R.string.print_provider_company)).build());
        head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(45).setName(context.getString(R.string.print_provider_addr)).build());
        body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1045).setName(context.getString(R.string.should_pay)).build());
        body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1050).setName(context.getString(R.string.pay2)).build());
        body.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(1060).setName(context.getString(R.string.order_debt)).build());
        PrintTemplate printTemplate = LocalManager.getInstance().createPrintTemplate();
        printTemplate.head = head;
        printTemplate.body = body;
        // Type 9 and size 4 are fixed here, while the finance row builders branch on the manager's
        // type, testing for 10 and 11.
        printTemplate.setType(9);
        printTemplate.setMediaSize(4);
        return printTemplate;
    }

    /**
     * 财务小票头部设置集合
     *
     * @return
     */
    public List<PrintConfig> buildFinanceHeaderFields() {
        Context context = ActivityStackManager.getInstance().getLastActivity();
        // Types 10 and 11 get customer labels and every other type gets provider labels. The print
        // modes are the same in both cases.
        boolean isCustomerOrder = (type == 10 || type == 11);
        Corporation corp = KpApp.getAppComponent().getDataManager().getCorporationManager().getCorporation();
        List<PrintConfig> headFieldList = new ArrayList<>();
        headFieldList.add(new PrintConfig(context.getString(R.string.print_header_logo), 0));
        headFieldList.add(new PrintConfig(context.getString(R.string.print_corp_name1), 5));
        headFieldList.add(new PrintConfig(context.getString(R.string.print_corp_name2), 10));
        // Only the address row gets a second text, the company address read when the list is
        // built.
        headFieldList.add(new PrintConfig(context.getString(R.string.print_addr), corp.getAddress(), 15));
        headFieldList.add(new PrintConfig(context.getString(R.string.print_header_extra1), 20));
        headFieldList.add(new PrintConfig(context.getString(R.string.print_header_extra2), 25));
        headFieldList.add(new PrintConfig(context.getString(R.string.print_header_extra3), 30));
        headFieldList.add(new PrintConfig(context.getString(isCustomerOrder ? R.string.print_customer_name : R.string.print_provider_name), 35));
        headFieldList.add(new PrintConfig(context.getString(isCustomerOrder ? R.string.print_customer_phone : R.string.print_provider_phone), 40));
        headFieldList.add(new PrintConfig(context.getString(isCustomerOrder ? R.string.print_customer_company : R.string.print_provider_company), 60));
        headFieldList.add(new PrintConfig(context.getString(isCustomerOrder ? R.string.print_customer_addr : R.string.print_provider_addr), 45));
        return headFieldList;
    }

    public List<PrintConfig> buildFinanceBodyFields() {
        Context context = ActivityStackManager.getInstance().getLastActivity();
        List<PrintConfig> bodyFieldList = new ArrayList<>();
        // Type 10 gets date, detail and balance rows (59, 58, 1061, 1062). Type 11 adds order and
        // item rows, and any other type gets a shorter set starting with mode 1040. Every type
        // except 10 includes modes 340, 300, 305, 310 and 325.
        if (type == 10) {
            bodyFieldList.add(new PrintConfig(context.getString(R.string.print_prod_serial), 200));
            bodyFieldList.add(new PrintConfig(context.getString(R.string.date), 59));
            bodyFieldList.add(new PrintConfig(context.getString(R.string.financial_detail), 58));
            bodyFieldList.add(new PrintConfig(context.getString(R.string.receivable_money), 1045));
            bodyFieldList.add(new PrintConfig(context.getString(R.string.received_money), 1050));
            bodyFieldList.add(new PrintConfig(context.getString(R.string.cumulative_balance), 1061));
            bodyFieldList.add(new PrintConfig(context.getString(R.string.receipt_remark), 1062));
            bodyFieldList.add(new PrintConfig(context.getString(R.string.handler_person), 1040));
        } else if (type == 11) {
            bodyFieldList.add(new PrintConfig(context.getString(R.string.print_prod_serial), 200));
            bodyFieldList.add(new PrintConfig(context.getString(R.string.handler_person), 1040));
            bodyFieldList.add(new PrintConfig(context.getString(R.string.date), 59));
            bodyFieldList.add(new PrintConfig(context.getString(R.string.order_num), 55));

            bodyFieldList.add(new PrintConfig(context.getString(R.string.should_receive1), 1045));
            bodyFieldList.add(new PrintConfig(context.getString(R.string.received1), 1050));
            bodyFieldList.add(new PrintConfig(context.getString(R.string.order_debt), 1060));

            bodyFieldList.add(new PrintConfig(context.getString(R.string.specification1), 340));
            bodyFieldList.add(new PrintConfig(context.getString(R.string.unit), 300));
            bodyFieldList.add(new PrintConfig(context.getString(R.string.qty), 305));
            bodyFieldList.add(new PrintConfig(context.getString(R.string.print_unit_price), 310));
            bodyFieldList.add(new PrintConfig(context.getString(R.string.print_prod_price), 325));
            bodyFieldList.add(new PrintConfig(context.getString(R.string.order_total), 345));
        } else {
            bodyFieldList.add(new PrintConfig(context.getString(R.string.handler_person), 1040));
            bodyFieldList.add(new PrintConfig(context.getString(R.string.should_pay), 1045));
            bodyFieldList.add(new PrintConfig(context.getString(R.string.pay2), 1050));
            bodyFieldList.add(new PrintConfig(context.getString(R.string.order_debt), 1060));

            bodyFieldList.add(new PrintConfig(context.getString(R.string.specification1), 340));
            bodyFieldList.add(new PrintConfig(context.getString(R.string.unit), 300));
            bodyFieldList.add(new PrintConfig(context.getString(R.string.qty), 305));
            bodyFieldList.add(new PrintConfig(context.getString(R.string.print_unit_price), 310));
            bodyFieldList.add(new PrintConfig(context.getString(R.string.print_prod_price), 325));
        }
        return bodyFieldList;
    }

    public List<PrintConfig> buildFinanceFooterFields() {
        Context context = ActivityStackManager.getInstance().getLastActivity();
        boolean isCustomerOrder = (type == 10 || type == 11);
        List<PrintConfig> footerFieldList = new ArrayList<>();
        // Only types 10 and 11 get the balance rows 1071 to 1073, with mode 1000 before them for
        // type 11. The QR, extra and sign rows follow for every type, ending with 1035.
        if (type == 10 || type == 11) {
            if (type == 11) {
                footerFieldList.add(new PrintConfig(context.getString(R.string.print_total), 1000));
            }
            footerFieldList.add(new PrintConfig(context.getString(R.string.date_start_debt), 1071));
            footerFieldList.add(new PrintConfig(context.getString(R.string.current_period_debt), 1072));
            footerFieldList.add(new PrintConfig(context.getString(R.string.date_end_debt), 1073));
        }
        footerFieldList.add(new PrintConfig(context.getString(R.string.print_qrcode) + "1", 1075));
        footerFieldList.add(new PrintConfig(context.getString(R.string.print_qrcode) + "2", 1080));
        footerFieldList.add(new PrintConfig(context.getString(R.string.print_qrcode) + "3", 1085));
        footerFieldList.add(new PrintConfig(context.getString(R.string.print_foot_extra1), 1025));
        footerFieldList.add(new PrintConfig(context.getString(R.string.print_foot_extra2), 1030));
        footerFieldList.add(new PrintConfig(context.getString(R.string.print_corp_sign), 1090));
        footerFieldList.add(new PrintConfig(context.getString(isCustomerOrder ? R.string.print_customer_signature2 : R.string.print_supplier_signature), 1035));
        return footerFieldList;
    }


    /**
     * 小票头部设置集合
     *
     * @param type
     * @return
     */
    public List<PrintConfig> buildHeaderFields(int type) {
        Context context = ActivityStackManager.getInstance().getLastActivity();
        // Reads templateType from the loaded template, so a template must be set. A value of 0
        // selects the print_time and print_page_total labels, and any other value selects
        // save_time and print_page_total2.
        int templateType = getTemplate().templateType;
        List<PrintConfig> headFieldList = new ArrayList<>();
        // For type 0 at mediaSize 4 the resulting modes run 0, 5, 10, 15, 20, 25, 30, 35, 40, 60,
        // 45, 71, 75, 57, 52, 50, 55, 100, 70, 85, 87, 56, a total of 22 rows.
        if (type == 0 || type == 4) {
            headFieldList.add(new PrintConfig(context.getString(R.string.print_header_logo), 0));
        }
        // Types 0 and 13 share this flag. It is passed as the extra boolean on the company and
        // customer rows, and it adds rows 52, 85 and 87, plus 56 on sizes 3 and 4 for type 0.
        boolean receive = type == 0 || type == 13;
        headFieldList.add(new PrintConfig(context.getString(R.string.print_corp_name1), 5, PrintAlignment.CENTER, receive));
        PrintConfig printConfig = new PrintConfig(context.getString(R.string.print_corp_name2), 10, PrintAlignment.CENTER, receive);
        // Only for types 0 and 13 does the second company row start with width 1, which buildHead
        // writes out as bold.
        if (receive) {
            printConfig.setWidth(1);
        }
        headFieldList.add(printConfig);
        headFieldList.add(new PrintConfig(context.getString(R.string.print_addr), 15, PrintAlignment.CENTER, receive));
        headFieldList.add(new PrintConfig(context.getString(R.string.print_header_extra1), 20, PrintAlignment.CENTER, receive));
        headFieldList.add(new PrintConfig(context.getString(R.string.print_header_extra2), 25, PrintAlignment.CENTER, receive));
        headFieldList.add(new PrintConfig(context.getString(R.string.print_header_extra3), 30, PrintAlignment.CENTER, receive));
        if (type == 6) {
            headFieldList.add(new PrintConfig(context.getString(R.string.print_sale_order_serial), 51));
        }
        // Types 0, 13, 5 and 16 get the customer block. Type 16 adds mode 52 inside it and later
        // gets no mode 50.
        if (receive || type == 5 || type == 16) {
            headFieldList.add(new PrintConfig(context.getString(R.string.customer_name), 35, PrintAlignment.CENTER, receive));
            headFieldList.add(new PrintConfig(context.getString(R.string.print_customer_phone), 40, PrintAlignment.CENTER, receive));
            headFieldList.add(new PrintConfig(context.getString(R.string.print_customer_company), 60, PrintAlignment.CENTER, receive));
            headFieldList.add(new PrintConfig(context.getString(R.string.print_customer_addr), 45, PrintAlignment.CENTER, receive));
            headFieldList.add(new PrintConfig(context.getString(R.string.print_customer_remark), 71, PrintAlignment.CENTER, receive));
            headFieldList.add(new PrintConfig(context.getString(R.string.print_delivery_warehouse), 75));
            if (type == 16)
                headFieldList.add(new PrintConfig(context.getString(R.string.estimated_delivery_time), 52));
            headFieldList.add(new PrintConfig(context.getString(R.string.order_time), 57));
        } else if (type == 3) {
            headFieldList.add(new PrintConfig(context.getString(R.string.print_provider_name), 35));
            headFieldList.add(new PrintConfig(context.getString(R.string.print_provider_phone), 40));
            headFieldList.add(new PrintConfig(context.getString(R.string.print_provider_company), 60));
            headFieldList.add(new PrintConfig(context.getString(R.string.print_provider_addr), 45));
            headFieldList.add(new PrintConfig(context.getString(R.string.print_instock_warehouse), 75));
            headFieldList.add(new PrintConfig(context.getString(R.string.order_date1), 52));
        }
        if (receive) {
            headFieldList.add(new PrintConfig(context.getString(R.string.delivery_time), 52));
        }
        if (type == 4) {
            headFieldList.add(new PrintConfig(context.getString(R.string.print_transfer_department), 75));
        }
        // Type 16 is the only type without mode 50.
        if (type != 16)
            headFieldList.add(new PrintConfig(context.getString(templateType == 0 ? R.string.print_time : R.string.save_time), 50));
        // Exactly one mode 55 row is added. Type 5 also gets 51 here, and type 6 already got 51
        // near the top.
        if (type == 5) {
            headFieldList.add(new PrintConfig(context.getString(R.string.print_sale_order_serial), 51));
            headFieldList.add(new PrintConfig(context.getString(R.string.print_delivery_serial), 55));
        } else if (type == 6) {
            headFieldList.add(new PrintConfig(context.getString(R.string.print_pick_order_serial), 55));
        } else {
            headFieldList.add(new PrintConfig(context.getString(R.string.print_order_serial), 55));
        }
        // Page rows appear only for sizes 3 and 4, and mode 100 only for type 0.
        if (mediaSize == 4 || mediaSize == 3) {
            if (type == 0) {
                headFieldList.add(new PrintConfig(context.getString(R.string.page_head), 100));
            }
            headFieldList.add(new PrintConfig(context.getString(templateType == 0 ? R.string.print_page_total : R.string.print_page_total2), 70));
        }
        if (receive || type == 5 || type == 4) {
            headFieldList.add(new PrintConfig(context.getString(R.string.print_count), 85));
        }
        if (receive) {
            headFieldList.add(new PrintConfig(context.getString(R.string.remark), 87, PrintAlignment.CENTER, true));
            // Mode 56 gets a default text besides its label. It is left out for type 13 and for
            // sizes other than 3 and 4.
            if ((mediaSize == 4 || mediaSize == 3) && type != 13) {
                headFieldList.add(new PrintConfig(context.getString(R.string.return_and_exchange_mark), context.getString(R.string.return_order), 56));
            }
        }
        // Type 16 closes with mode 87, without the extra flag used for types 0 and 13.
        if (type == 16)
            headFieldList.add(new PrintConfig(context.getString(R.string.remark), 87, PrintAlignment.CENTER));
        return headFieldList;
    }

    public List<PrintConfig> buildBodyFields(int type) {
        Context context = ActivityStackManager.getInstance().getLastActivity();
        List<PrintConfig> bodyFieldList = new ArrayList<>();
        // Type 13 takes a short fixed list in the else branch. All other types share the long list
        // below, with type 16 splitting off again after the attribute rows.
        if (type != 13) {
            bodyFieldList.add(new PrintConfig(context.getString(R.string.print_prod_serial), 200));
            bodyFieldList.add(new PrintConfig(context.getString(R.string.print_prod_code), 205));
            // Mode 355 is added only for type 0 on sizes 2, 3 and 4, and for type 16.
            if ((type == 0 && (mediaSize == 4 || mediaSize == 3 || mediaSize == 2)) || type == 16) {
                bodyFieldList.add(new PrintConfig(context.getString(R.string.image), 355));
            }
            // The boolean follows isSerialEnabled, but type 16 always passes false.
            bodyFieldList.add(new PrintConfig(context.getString(R.string.print_prod_name), 210, PrintAlignment.LEFT, isSerialEnabled() && type != 16));
            // Mode 215 and the attribute rows 220 to 255 follow attrList entries 0 to 8, matching
            // getAttrName. Rows 216 to 219 are added by key and appear in the order 216, 217, 219,
            // 218.
            if (isAttrEnabled(0)) bodyFieldList.add(new PrintConfig(context.getString(R.string.print_prod_number), 215));
            if (isAttrEnabledByKey("productBrand")) { bodyFieldList.add(new PrintConfig(context.getString(R.string.brand), 216)); }
            if (isAttrEnabledByKey("productManufacturer")) {bodyFieldList.add(new PrintConfig(context.getString(R.string.manufacturer), 217)); }
            if (isAttrEnabledByKey("productVolume")) {bodyFieldList.add(new PrintConfig(context.getString(R.string.volume), 219)); }
            if (isAttrEnabledByKey("productWeight")) {bodyFieldList.add(new PrintConfig(context.getString(R.string.weight), 218)); }
            // Attribute rows also carry the attribute's name from getAttrValue as a second text.
            if (isAttrEnabled(1)) bodyFieldList.add(new PrintConfig(context.getString(R.string.print_prod_attr) + "1", getAttrValue(1), 220));
            if (isAttrEnabled(2)) bodyFieldList.add(new PrintConfig(context.getString(R.string.print_prod_attr) + "2", getAttrValue(2), 225));
            if (isAttrEnabled(3)) bodyFieldList.add(new PrintConfig(context.getString(R.string.print_prod_attr) + "3", getAttrValue(3), 230));
            if (isAttrEnabled(4)) bodyFieldList.add(new PrintConfig(context.getString(R.string.print_prod_attr) + "4", getAttrValue(4), 235));
            if (isAttrEnabled(5)) bodyFieldList.add(new PrintConfig(context.getString(R.string.print_prod_attr) + "5", getAttrValue(5), 240));
            if (isAttrEnabled(6)) bodyFieldList.add(new PrintConfig(context.getString(R.string.print_prod_attr) + "6", getAttrValue(6), 245));
            if (isAttrEnabled(7)) bodyFieldList.add(new PrintConfig(context.getString(R.string.print_prod_attr) + "7", getAttrValue(7), 250));
            if (isAttrEnabled(8)) bodyFieldList.add(new PrintConfig(context.getString(R.string.print_prod_attr) + "8", getAttrValue(8), 255));
            // With a merge type set, the spec row is left out, as are 330, 335 and 340 further
            // down.
            if (mergeFieldType == 0) {
                bodyFieldList.add(new PrintConfig(context.getString(R.string.print_prod_spec), 280, PrintAlignment.LEFT, true));
            }
            if (type != 16) {
                // The unit label depends on type: one for 4, one for 3 and one for all others.
                bodyFieldList.add(new PrintConfig(context.getString(type == 4 ? R.string.unit : type == 3 ? R.string.price_unit_name1 : R.string.offer_unit), 300));
                bodyFieldList.add(new PrintConfig(context.getString(R.string.quantity), 305, PrintAlignment.RIGHT, true));
                // Mode 311 is added only for type 0 on sizes 3 and 4.
                if (type == 0) {
                    if (mediaSize == 4 || mediaSize == 3)
                        bodyFieldList.add(new PrintConfig(context.getString(R.string.price_currency), 311));
                }
                if (type == 0) {
                    bodyFieldList.add(new PrintConfig(context.getString(R.string.min_unit_price), context.getString(R.string.min_unit_price_hint), 309, PrintAlignment.RIGHT));
                    bodyFieldList.add(new PrintConfig(context.getString(R.string.add_order_price), context.getString(R.string.add_order_price_hint), 310, PrintAlignment.RIGHT));
                    bodyFieldList.add(new PrintConfig(context.getString(R.string.origin_price), 315, PrintAlignment.RIGHT));
                    bodyFieldList.add(new PrintConfig(context.getString(R.string.discount), 320, PrintAlignment.RIGHT, true));
                    bodyFieldList.add(new PrintConfig(context.getString(R.string.preferential), 321, PrintAlignment.RIGHT));
                    bodyFieldList.add(new PrintConfig(context.getString(R.string.print_prod_original_price), context.getString(R.string.print_prod_original_price_hint), 322, PrintAlignment.RIGHT));
                    bodyFieldList.add(new PrintConfig(context.getString(R.string.print_prod_sale_price), context.getString(R.string.print_prod_sale_price_hint), 325, PrintAlignment.RIGHT));
                } else if (type == 3) {
                    bodyFieldList.add(new PrintConfig(context.getString(R.string.print_buying_price), 310, PrintAlignment.RIGHT));
                    bodyFieldList.add(new PrintConfig(context.getString(R.string.origin_price), 315, PrintAlignment.RIGHT));
                    bodyFieldList.add(new PrintConfig(context.getString(R.string.discount), 320, PrintAlignment.RIGHT, true));
                    bodyFieldList.add(new PrintConfig(context.getString(R.string.preferential), 321, PrintAlignment.RIGHT));
                    bodyFieldList.add(new PrintConfig(context.getString(R.string.print_prod_original_price), context.getString(R.string.print_prod_original_price_hint), 322, PrintAlignment.RIGHT));
                    bodyFieldList.add(new PrintConfig(context.getString(R.string.print_prod_sale_price), context.getString(R.string.print_prod_sale_price_hint1), 325, PrintAlignment.RIGHT));
                } else if (type == 5) {
                    bodyFieldList.add(new PrintConfig(context.getString(R.string.print_delivery_qty), 306, PrintAlignment.RIGHT, true));
                    bodyFieldList.add(new PrintConfig(context.getString(R.string.print_delivery_mark), 307, PrintAlignment.RIGHT));
                    bodyFieldList.add(new PrintConfig(context.getString(R.string.print_unit_price), 310, PrintAlignment.RIGHT));
                    bodyFieldList.add(new PrintConfig(context.getString(R.string.print_prod_price), 325, PrintAlignment.RIGHT));
                }
                // Batch rows come after the price rows and before the remark and unit rows.
                // Whether they appear depends on product flags, not on type.
                addBatchFlagFields(context, bodyFieldList);
                if (mergeFieldType == 0) {
                    if (type != 6) {
                        bodyFieldList.add(new PrintConfig(context.getString(R.string.print_prod_remark), 330, PrintAlignment.LEFT));
                    }
                    bodyFieldList.add(new PrintConfig(context.getString(R.string.print_unit_convert), 335, PrintAlignment.CENTER, true));
                    bodyFieldList.add(new PrintConfig(context.getString(R.string.print_unit_pack), 340));
                }
                // Modes 3 and 2050 close the list for types 0, 5 and 6 when serial is enabled.
                // buildFieldsFromTemplate skips both, and buildBody skips mode 3.
                if (isSerialEnabled() && (type == 0 || type == 5 || type == 6)) {
                    bodyFieldList.add(new PrintConfig(context.getString(R.string.set_exclusive), 3));
                    bodyFieldList.add(new PrintConfig(context.getString(R.string.sub_list), context.getString(R.string.sub_list_hint), 2050, PrintAlignment.CENTER));
                }
            } else {
                // Type 16 gets its own order of price, cost and unit rows. Modes 630 and 631
                // appear only when needsAuxiliaryUnit(null) is true, and batch rows sit near the
                // end.
                bodyFieldList.add(new PrintConfig(context.getString(R.string.origin_price), 315));
                bodyFieldList.add(new PrintConfig(context.getString(R.string.print_unit_price), 310));
                bodyFieldList.add(new PrintConfig(context.getString(R.string.discount), 320));
                bodyFieldList.add(new PrintConfig(context.getString(R.string.cost), 360));
                bodyFieldList.add(new PrintConfig(context.getString(R.string.unit), 300));
                bodyFieldList.add(new PrintConfig(context.getString(R.string.quantity), 305));
                if (CorpDataUtils.needsAuxiliaryUnit(null)) {
                    bodyFieldList.add(new PrintConfig(context.getString(R.string.assist_unit), 630));
                    bodyFieldList.add(new PrintConfig(context.getString(R.string.aux_qty), 631));
                }
                bodyFieldList.add(new PrintConfig(context.getString(R.string.unit_rate), 340));
                bodyFieldList.add(new PrintConfig(context.getString(R.string.print_unit_convert), 335, PrintAlignment.CENTER, true));
                bodyFieldList.add(new PrintConfig(context.getString(R.string.print_prod_price), 325, PrintAlignment.RIGHT));
                bodyFieldList.add(new PrintConfig(context.getString(R.string.profit), 350));
                addBatchFlagFields(context, bodyFieldList);
                bodyFieldList.add(new PrintConfig(context.getString(R.string.whether_gift), 625));
                bodyFieldList.add(new PrintConfig(context.getString(R.string.print_prod_remark), 330));
            }
        } else {
            // Type 13 list: fixed rows with no batch or merge handling. Apart from 210 and 215,
            // the attribute rows are left out, and 215 depends on attrList entry 0.
            bodyFieldList.add(new PrintConfig(context.getString(R.string.print_prod_serial), 200));
            bodyFieldList.add(new PrintConfig(context.getString(R.string.print_prod_code), 205));
            bodyFieldList.add(new PrintConfig(context.getString(R.string.print_prod_name), 210, PrintAlignment.LEFT, isSerialEnabled()));
            if (isAttrEnabled(0)) bodyFieldList.add(new PrintConfig(context.getString(R.string.print_prod_number), 215));
            bodyFieldList.add(new PrintConfig(context.getString(R.string.print_prod_spec), 280, PrintAlignment.LEFT));
            bodyFieldList.add(new PrintConfig(context.getString(R.string.unit), 300));
            bodyFieldList.add(new PrintConfig(context.getString(R.string.quantity), 305, PrintAlignment.RIGHT));
            bodyFieldList.add(new PrintConfig(context.getString(R.string.add_order_price), 310, PrintAlignment.RIGHT));
            bodyFieldList.add(new PrintConfig(context.getString(R.string.print_prod_sale_price), 325, PrintAlignment.RIGHT));
        }
        return bodyFieldList;
    }

    public List<PrintConfig> buildFooterFields(int type) {
        Context context = ActivityStackManager.getInstance().getLastActivity();
        List<PrintConfig> footerFieldList = new ArrayList<>();
        // Type 5 puts its three QR rows first. Of the other types, only type 0 adds QR rows, all
        // three at the end, and type 13 adds just the first.
        if (type == 5) {
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_qrcode) + "1", 1075));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_qrcode) + "2", 1080));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_qrcode) + "3", 1085));
        }
        // This if has no braces, so the whole size-based if/else is its body. Every type except 13
        // gets quantity and amount rows at sizes 0 and 1, or one mode 1000 row at other sizes,
        // with the flag on mode 1000 set only for type 0.
        if (type != 13)
            if (mediaSize == 0 || mediaSize == 1) {
                footerFieldList.add(new PrintConfig(context.getString(R.string.total_qty), 1095, PrintAlignment.RIGHT, true));
                if (type != 4) {
                    footerFieldList.add(new PrintConfig(context.getString(R.string.total_amount), 1100, PrintAlignment.RIGHT, true));
                }
            } else {
                footerFieldList.add(new PrintConfig(context.getString(R.string.print_total), 1000, PrintAlignment.RIGHT, type == 0));
            }
        // Type 0 has the largest set. Mode 1105 appears only when the module checker allows it,
        // and sizes 3 and 4 add mode 3 and the 2000 to 2030 rows, of which buildFoot(List) drops
        // mode 3.
        if (type == 0) {
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_unit_total), 1001, PrintAlignment.RIGHT, true));
            footerFieldList.add(new PrintConfig(context.getString(R.string.total_packaging_conversion), 1002, PrintAlignment.RIGHT, true));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_prod_concessions), 1005, PrintAlignment.CENTER, true));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_receivable), 1045, PrintAlignment.CENTER, true));
            footerFieldList.add(new PrintConfig(context.getString(R.string.order_receivable_detail), 1047, PrintAlignment.CENTER));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_received), 1050, PrintAlignment.CENTER, true));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_last_receive_method), 1055));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_order_pay_method_time), 1056));
            footerFieldList.add(new PrintConfig(context.getString(R.string.this_order_debt), 1060, PrintAlignment.CENTER, true));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_last_debt), 1070, PrintAlignment.CENTER, true));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_total_debt), 1065, PrintAlignment.CENTER, true));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_customer_balance), 1066, PrintAlignment.CENTER, true));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_remark), 1020, PrintAlignment.CENTER, true));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_customer_signature), 1035));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_creator), 1040));
            footerFieldList.add(new PrintConfig(context.getString(R.string.order_delivery_type), 1120, PrintAlignment.RIGHT, true));
            footerFieldList.add(new PrintConfig(context.getString(R.string.order_delivery_address), 1125, PrintAlignment.RIGHT, true));
            footerFieldList.add(new PrintConfig(context.getString(R.string.order_delivery_remark), 1130, PrintAlignment.RIGHT, true));
            if (KpApp.getAppComponent().getModuleChecker().isModule4Enabled()) {
                footerFieldList.add(new PrintConfig(context.getString(R.string.espress_information), 1105, PrintAlignment.RIGHT, true));
            }
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_foot_extra1), 1025, PrintAlignment.CENTER, true));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_foot_extra2), 1030, PrintAlignment.CENTER, true));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_qrcode) + "1", 1075));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_qrcode) + "2", 1080));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_qrcode) + "3", 1085));
            if (mediaSize == 4 || mediaSize == 3) {
                footerFieldList.add(new PrintConfig(context.getString(R.string.additional_information), 3));
                footerFieldList.add(new PrintConfig(context.getString(R.string.extra_delivery), 2000));
                footerFieldList.add(new PrintConfig(context.getString(R.string.order_time), 2030));
                footerFieldList.add(new PrintConfig(context.getString(R.string.customer_name), 2005));
                footerFieldList.add(new PrintConfig(context.getString(R.string.print_customer_phone), 2010));
                footerFieldList.add(new PrintConfig(context.getString(R.string.print_customer_addr), 2015));
                footerFieldList.add(new PrintConfig(context.getString(R.string.customer_remark), 2020));
                footerFieldList.add(new PrintConfig(context.getString(R.string.remark), 2025));
            }

        } else if (type == 13) {
            // Type 13 repeats most of type 0's rows with its own total rows, a different label for
            // 1070, no 1047 and only the first QR row.
            footerFieldList.add(new PrintConfig(context.getString(R.string.total_qty), 1095, PrintAlignment.RIGHT, true));
            footerFieldList.add(new PrintConfig(context.getString(R.string.total_amount), 1100, PrintAlignment.RIGHT, true));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_unit_total), 1001, PrintAlignment.RIGHT, true));
            footerFieldList.add(new PrintConfig(context.getString(R.string.total_packaging_conversion), 1002, PrintAlignment.RIGHT, true));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_prod_concessions), 1005, PrintAlignment.CENTER, true));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_receivable), 1045, PrintAlignment.CENTER, true));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_received), 1050, PrintAlignment.CENTER, true));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_last_receive_method), 1055));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_order_pay_method_time), 1056));
            footerFieldList.add(new PrintConfig(context.getString(R.string.this_order_debt), 1060, PrintAlignment.CENTER, true));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_last_debt1), 1070, PrintAlignment.CENTER, true));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_total_debt), 1065, PrintAlignment.CENTER, true));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_customer_balance), 1066, PrintAlignment.CENTER, true));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_remark), 1020, PrintAlignment.CENTER, true));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_customer_signature), 1035));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_creator), 1040));
            footerFieldList.add(new PrintConfig(context.getString(R.string.order_delivery_type), 1120, PrintAlignment.RIGHT, true));
            footerFieldList.add(new PrintConfig(context.getString(R.string.order_delivery_address), 1125, PrintAlignment.RIGHT, true));
            footerFieldList.add(new PrintConfig(context.getString(R.string.order_delivery_remark), 1130, PrintAlignment.RIGHT, true));
            if (KpApp.getAppComponent().getModuleChecker().isModule4Enabled()) {
                footerFieldList.add(new PrintConfig(context.getString(R.string.espress_information), 1105, PrintAlignment.RIGHT, true));
            }
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_foot_extra1), 1025, PrintAlignment.CENTER, true));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_foot_extra2), 1030, PrintAlignment.CENTER, true));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_qrcode) + "1", 1075));
        } else if (type == 3) {
            // Type 3 ends with mode 1040 and has no signature or QR rows. Only its 1047 and 1002
            // rows set an alignment besides 1001.
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_unit_total), 1001, PrintAlignment.RIGHT));
            footerFieldList.add(new PrintConfig(context.getString(R.string.total_packaging_conversion), 1002, PrintAlignment.RIGHT, true));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_order_discount), 1005));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_payable), 1045));
            footerFieldList.add(new PrintConfig(context.getString(R.string.order_receivable_detail1), 1047, PrintAlignment.CENTER));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_paid), 1050));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_last_pay_method), 1055));
            footerFieldList.add(new PrintConfig(context.getString(R.string.this_order_debt), 1060));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_total_debt), 1065));

            footerFieldList.add(new PrintConfig(context.getString(R.string.print_remark), 1020));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_foot_extra1), 1025));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_foot_extra2), 1030));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_creator), 1040));
        } else if (type == 5) {
            // Type 5 has only remark, extra, signature and creator rows after its QR rows, ending
            // with mode 1041.
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_sale_remark), 1020));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_delivery_remark), 1021));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_foot_extra1), 1025));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_foot_extra2), 1030));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_customer_signature), 1035));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_creator), 1040));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_delivery_creator), 1041));
        } else if (type == 6) {
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_foot_extra1), 1025));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_foot_extra2), 1030));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_creator), 1040));
        } else if (type == 4) {
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_remark), 1020));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_foot_extra1), 1025));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_foot_extra2), 1030));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_creator), 1040));
        } else if (type == 16) {
            // Type 16 also gets the total rows from the size-based block above. It lists 1070
            // before 1060, the reverse of types 0 and 13, and puts 1040 before the extra rows.
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_unit_total1), 1001));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_prod_concessions), 1005));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_receivable), 1045));
            footerFieldList.add(new PrintConfig(context.getString(R.string.order_receivable_detail), 1047));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_received), 1050));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_last_receive_method), 1055));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_order_pay_method_time), 1056));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_last_debt), 1070));
            footerFieldList.add(new PrintConfig(context.getString(R.string.this_order_debt), 1060));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_total_debt), 1065));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_customer_balance), 1066));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_creator), 1040));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_foot_extra1), 1025));
            footerFieldList.add(new PrintConfig(context.getString(R.string.print_foot_extra2), 1030));
        }
        return footerFieldList;
    }

    public static List<String> getImageBase64List(List<PrintTemplate.Field> headList) {
        List<String> imgList = new ArrayList<>();
        // Only shown QR fields of modes 1075, 1080 and 1085 produce entries, one per field in list
        // order. An empty value adds an empty string, so positions still line up with those
        // fields.
        for (PrintTemplate.Field field : headList) {
            if (field.show) {
                if (field.type == 1075
                        || field.type == 1080
                        || field.type == 1085) {
                    // Each non-empty value is given to createQrCodeBitmap with 230 and 0, cut to a
                    // 230 by 230 thumbnail by ThumbnailUtils, passed to compressToJpeg with 50,
                    // and Base64-encoded.
                    imgList.add(!TextUtils.isEmpty(field.value) ?
                            HashUtils.encodeBytesBase64(BitmapUtils.compressToJpeg(ThumbnailUtils.extractThumbnail(
                                    QrCodeUtils.createQrCodeBitmap(field.value, 230, 0), 230, 230), 50))
                            : "");
                }
            }
        }
        return imgList;
    }

}
