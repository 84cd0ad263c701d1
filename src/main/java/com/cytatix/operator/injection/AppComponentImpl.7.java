package com.cytatix.operator.injection;
import com.cytatix.operator.biz.more.fund.addflow.select.TargetClientFragment;
import com.cytatix.operator.biz.more.fund.addflow.select.TargetClientFragmentInjector;
import com.cytatix.operator.biz.more.fund.addflow.select.TargetClientPresenter;
import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypePresenter;
import com.cytatix.operator.biz.more.setting.cloudsetting.watermark.WatermarkActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.watermark.WatermarkActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.cloudsetting.watermark.WatermarkPresenter;
import com.cytatix.operator.biz.more.setting.productsetting.attr.ProductAttrSettingActivity;
import com.cytatix.operator.biz.more.setting.productsetting.attr.ProductAttrSettingActivityInjector;
import com.cytatix.operator.biz.more.setting.productsetting.attr.ProductAttrSettingPresenter;
import com.cytatix.operator.biz.more.vip.VipWebViewActivity;
import com.cytatix.operator.biz.more.vip.VipWebViewActivityMembersInjector;
import com.cytatix.operator.biz.print.DeliveryPrintEntryActivity;
import com.cytatix.operator.biz.print.DeliveryPrintEntryActivityInjector;
import com.cytatix.operator.biz.print.deliver.DeliverPrintSettingActivity;
import com.cytatix.operator.biz.print.deliver.DeliverPrintSettingActivityMembersInjector;
import com.cytatix.operator.biz.print.deliver.DeliverPrintSettingPresenter;
import com.cytatix.operator.biz.print.deliver.template.DeliverPrintTemplateActivity;
import com.cytatix.operator.biz.print.deliver.template.DeliverPrintTemplateActivityInjector;
import com.cytatix.operator.biz.print.deliver.template.DeliverPrintTemplatePresenterImpl;
import com.cytatix.operator.biz.product.copyArchive.CopyProductActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductActivityMembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailActivityMembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailPresenterImpl_Factory;
import com.cytatix.operator.biz.product.copyArchive.CopyProductListFragment;
import com.cytatix.operator.biz.product.copyArchive.CopyProductListFragmentMembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductListPresenter;
import com.cytatix.operator.biz.product.copyArchive.CopyProductListPresenterMembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductPresenter;
import com.cytatix.operator.biz.product.copyArchive.CopyProductPresenterMembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductPriceSettingActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductPriceSettingActivityMembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductSettingActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductSettingActivityMembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductSettingPresenterImpl;
import com.cytatix.operator.biz.product.copyArchive.CopyProductSettingPresenterImpl_Factory;
import com.cytatix.operator.biz.product.copyArchive.CopyProductSettingPresenterImpl_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutSettingActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutSettingActivityMembersInjector;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.type.CustomTypeDialogFragment;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.type.CustomTypeDialogFragmentMembersInjector;
import com.cytatix.operator.biz.stock.product.StockProductDetailFragment;
import com.cytatix.operator.biz.stock.product.StockProductDetailFragmentMembersInjector;
import com.cytatix.operator.biz.stock.replenishment.ReplenishmentActivity;
import com.cytatix.operator.biz.stock.replenishment.ReplenishmentActivityMembersInjector;
import com.cytatix.operator.biz.stock.replenishment.ReplenishmentPresenter;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailNewActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailNewActivity_MembersInjector;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailPresenter2;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailPresenterMembersInjector;
import com.cytatix.operator.biz.warehouse.stockCount.PresenterMembersInjector;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountFragment;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountFragment_MembersInjector;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountListPresenter;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountOrderDetailActivity;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountProductPresenter;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountProductPresenter_MembersInjector;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountSheetPresenter;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountSheetPresenter_MembersInjector;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailActivity;
import com.cytatix.operator.injection.module.ApiManagerProvider;
import com.cytatix.operator.injection2.AppModule;
import com.cytatix.operator.injection2.CheckOutSettingActivitySubcomponent;
import com.cytatix.operator.injection2.CopyProductActivitySubcomponent;
import com.cytatix.operator.injection2.CopyProductDetailSubcomponent;
import com.cytatix.operator.injection2.CopyProductListFragmentSubcomponent;
import com.cytatix.operator.injection2.CopyProductPriceSettingActivitySubcomponent;
import com.cytatix.operator.injection2.CopyProductSettingActivitySubcomponent;
import com.cytatix.operator.injection2.CustomTypeDialogSubcomponent;
import com.cytatix.operator.injection2.DataManagerProvider;
import com.cytatix.operator.injection2.DeliverPrintSettingActivitySubcomponent;
import com.cytatix.operator.injection2.DeliverPrintTemplateActivitySubcomponent;
import com.cytatix.operator.injection2.DeliveryPrintEntrySubcomponent;
import com.cytatix.operator.injection2.ExpressListActivitySubcomponent;
import com.cytatix.operator.injection2.MoreSettingSubcomponent;
import com.cytatix.operator.injection2.OfflineDataModule;
import com.cytatix.operator.injection2.OfflinePrintEntryActivitySubcomponent;
import com.cytatix.operator.injection2.OfflineQRCodeSubcomponent;
import com.cytatix.operator.injection2.OrderRefundSubcomponent;
import com.cytatix.operator.injection2.ProductAttrSettingActivitySubcomponent;
import com.cytatix.operator.injection2.ReplenishmentActivitySubcomponent;
import com.cytatix.operator.injection2.ServiceModule;
import com.cytatix.operator.injection2.SplashSubcomponent;
import com.cytatix.operator.injection2.StockCountFragmentSubcomponent;
import com.cytatix.operator.injection.module.StockCountOrderDetailActivitySubcomponent;
import com.cytatix.operator.injection2.StockOrderDetailNewActivitySubcomponent;
import com.cytatix.operator.injection2.StockProductDetailActivitySubcomponent;
import com.cytatix.operator.injection2.StockProductDetailFragmentSubcomponent;
import com.cytatix.operator.injection2.TargetClientFragmentSubcomponent;
import com.cytatix.operator.injection2.TransferOrderDetailSubcomponent;
import com.cytatix.operator.injection2.VipWebViewSubcomponent;
import com.cytatix.operator.injection2.VoiceBroadcastSubcomponent;
import com.cytatix.operator.injection2.WatermarkActivitySubcomponent;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.internal.Preconditions;

import javax.inject.Provider;

// This file is one part of a long generated component class. This part holds the inner
// classes that inject dependencies into screens and build their presenters, including
// stock count, copy-product, watermark and replenishment screens.
// Used here, declared in other parts:
//   private com.cytatix.operator.data.CorporationManager createCommonFactory()
//   private com.cytatix.operator.data.FinanceManager getUserStore()
//   private com.cytatix.operator.data.PrintManager createFundStore()
//   private com.cytatix.operator.data.ProductManager createPrintConfigFactory()
//   private com.cytatix.operator.data.StockManager createPayStore()
//   private StockCountOrderDetailActivity injectActivity(StockCountOrderDetailActivity activity)
public final class AppComponentImpl implements AppComponent{
    /**
     * Each provider yields the subcomponent factory named in its generic type. Go by that type
     * rather than the field name, since the two differ.
     */
    private Provider<SplashSubcomponent.Factory> activityBuilderProvider;
    private Provider<TransferOrderDetailSubcomponent.Factory> activitySubcomponentBuilderProvider;
    private Provider<ModuleChecker> appUtilsProvider;
    private Provider<OfflineQRCodeSubcomponent.Factory> deliverPrintSettingBuilderProvider;
    private Provider<OfflinePrintEntryActivitySubcomponent.Factory> deliverPrintTemplateBuilderProvider;
    private Provider<OrderRefundSubcomponent.Factory> deliveryPrintEntryBuilderProvider;
    private Provider<MoreSettingSubcomponent.Factory> drawerMenuBuilderProvider;
    private Provider<VoiceBroadcastSubcomponent.Factory> stockProductDetailBuilderProvider;
    private Provider<ExpressListActivitySubcomponent.Factory> contractListBuilderProvider;
    /**
     * Module instances are fixed at construction. The data manager and API manager calls above all
     * read appModule.
     */
    private final AppModule appModule;
    private final ServiceModule networkModule;
    private final OfflineDataModule dataModule;
    /**
     * Builds nothing for this screen itself: inject() hands the activity to the outer class's
     * injectActivity(StockCountOrderDetailActivity). The presenter helpers below are not called
     * from inject().
     */
    private final class StockCountOrderDetailActivitySubcomponentImpl implements StockCountOrderDetailActivitySubcomponent{
        @Override
        public void inject(StockCountOrderDetailActivity activity){
            // Resolves to the outer AppComponentImpl.injectActivity, because this inner class
            // declares no method of that name and signature.
            injectActivity(activity);
        }
        /**
         * Sets the data manager only after the factory has built the presenter, so the presenter's
         * constructor cannot use it yet.
         */
        private StockCountSheetPresenter injectPresenterDependencies(StockCountSheetPresenter instance){
            StockCountSheetPresenter_MembersInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(AppComponentImpl.this.appModule));
            return instance;
        }
        /**
         * Builds the presenter through its factory and then fills in its fields. Creating and
         * injecting must stay in this order, or the presenter would be handed out without its data
         * manager.
         */
        private StockCountSheetPresenter createPresenter(){
            StockCountSheetPresenter result0 = com.cytatix.operator.biz.warehouse.stockCount.StockCountSheetPresenterFactory.create();
            injectPresenterDependencies(result0);
            return result0;
        }
        /**
         * The activity argument is not stored. The subcomponent keeps no per-screen state, so it
         * would behave the same for any activity of this type.
         */
        private StockCountOrderDetailActivitySubcomponentImpl(StockCountOrderDetailActivity activity){
            
        }
    }
    /**
     * Factory that makes the injector for each StockCountOrderDetailActivity. A null activity
     * fails here with NullPointerException before any subcomponent is built.
     */
    private final class StockCountOrderDetailSubcomponentBuilder implements StockCountOrderDetailActivitySubcomponent.Factory{
        @Override
        public StockCountOrderDetailActivitySubcomponent createInjector(StockCountOrderDetailActivity activity){
            Preconditions.checkNotNull(activity);
            return new StockCountOrderDetailActivitySubcomponentImpl(activity);
        }
    }
    /**
     * Injects StockCountFragment: first the fragment's own data manager, then a freshly assembled
     * list presenter.
     */
    private final class StockCountSubcomponentImpl implements StockCountFragmentSubcomponent{
        @Override
        public void inject(StockCountFragment fragment){
            injectFragment(fragment);
        }
        /**
         * The data manager goes into the fragment before the presenter is built. Each comes from
         * its own provideDataManager(appModule) call.
         */
        private StockCountFragment injectFragment(StockCountFragment instance){
            com.cytatix.operator.biz.warehouse.stockCount.StockCountFragment_MembersInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(AppComponentImpl.this.appModule));
            StockCountFragment_MembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }
        /**
         * The presenter's dependency is set after construction, so it is not yet available while
         * StockCountListPresenter is being created.
         */
        private StockCountListPresenter injectPresenterDependencies(StockCountListPresenter instance){
            PresenterMembersInjector.injectDependency(instance, DataManagerProvider.provideDataManager(AppComponentImpl.this.appModule));
            return instance;
        }
        /**
         * The factory's return value is typed StockCountListPresenter. Any change to that factory
         * has to keep this type, or this method no longer compiles.
         */
        private StockCountListPresenter createPresenter(){
            StockCountListPresenter result0 = com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailPresenterFactory.create();
            injectPresenterDependencies(result0);
            return result0;
        }
        /**
         * The fragment passed in is dropped, so this injector carries no per-fragment state.
         */
        private StockCountSubcomponentImpl(StockCountFragment fragment){
            
        }
    }
    /**
     * Factory that makes the injector for each StockCountFragment. A null fragment fails here with
     * NullPointerException.
     */
    private final class StockCountSubcomponentBuilder implements StockCountFragmentSubcomponent.Factory{
        @Override
        public StockCountFragmentSubcomponent createInjector(StockCountFragment fragment){
            Preconditions.checkNotNull(fragment);
            return new StockCountSubcomponentImpl(fragment);
        }
    }
    /**
     * Injects CopyProductDetailActivity with a presenter from its factory alone. No data manager
     * is injected into it at this level.
     */
    private final class CopyProductDetailSubcomponentImpl implements CopyProductDetailSubcomponent{
        @Override
        public void inject(CopyProductDetailActivity activity){
            injectActivity(activity);
        }
        /**
         * Unlike the other copy-product screens, no member injection follows create(), so the
         * presenter receives nothing further here.
         */
        private CopyProductDetailActivity injectActivity(CopyProductDetailActivity instance){
            CopyProductDetailActivityMembersInjector.injectPresenter(instance, CopyProductDetailPresenterImpl_Factory.create());
            return instance;
        }
        private CopyProductDetailSubcomponentImpl(CopyProductDetailActivity activity){
            
        }
    }
    /**
     * Factory that makes the injector for each CopyProductDetailActivity. A null activity is
     * rejected with NullPointerException.
     */
    private final class CopyProductDetailSubcomponentBuilder implements CopyProductDetailSubcomponent.Factory{
        @Override
        public CopyProductDetailSubcomponent createInjector(CopyProductDetailActivity activity){
            Preconditions.checkNotNull(activity);
            return new CopyProductDetailSubcomponentImpl(activity);
        }
    }
    /**
     * Injects two fields: the CorporationManager under the name settingsManager, and a batch
     * presenter.
     */
    private final class CopyProductPriceSettingSubcomponentImpl implements CopyProductPriceSettingActivitySubcomponent{
        @Override
        public void inject(CopyProductPriceSettingActivity activity){
            injectActivity(activity);
        }
        private CopyProductPriceSettingActivity injectActivity(CopyProductPriceSettingActivity instance){
            // createCommonFactory() returns a CorporationManager, which fills the settingsManager
            // slot.
            CopyProductPriceSettingActivityMembersInjector.injectSettingsManager(instance, AppComponentImpl.this.createCommonFactory());
            // The batch presenter is used as the factory returns it, with no member injection
            // after it.
            CopyProductPriceSettingActivityMembersInjector.injectBatchPresenter(instance, com.cytatix.operator.biz.product.copyArchive.CopyProductBatchPresenterFactory.create());
            return instance;
        }
        private CopyProductPriceSettingSubcomponentImpl(CopyProductPriceSettingActivity activity){
            
        }
    }
    /**
     * Factory that makes the injector for each CopyProductPriceSettingActivity. A null activity is
     * rejected with NullPointerException.
     */
    private final class CopyProductPriceSettingSubcomponentBuilder implements CopyProductPriceSettingActivitySubcomponent.Factory{
        @Override
        public CopyProductPriceSettingActivitySubcomponent createInjector(CopyProductPriceSettingActivity activity){
            Preconditions.checkNotNull(activity);
            return new CopyProductPriceSettingSubcomponentImpl(activity);
        }
    }
    /**
     * Injects CopyProductSettingActivity with a settings presenter that receives its data manager
     * after construction.
     */
    private final class CopyProductSettingSubcomponentImpl implements CopyProductSettingActivitySubcomponent{
        @Override
        public void inject(CopyProductSettingActivity activity){
            injectActivity(activity);
        }
        private CopyProductSettingActivity injectActivity(CopyProductSettingActivity instance){
            CopyProductSettingActivityMembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }
        /**
         * The data manager arrives only after CopyProductSettingPresenterImpl_Factory.create()
         * returns, so it must not be used from the presenter's constructor.
         */
        private CopyProductSettingPresenterImpl injectPresenterDependencies(CopyProductSettingPresenterImpl instance){
            CopyProductSettingPresenterImpl_MembersInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(AppComponentImpl.this.appModule));
            return instance;
        }
        private CopyProductSettingPresenterImpl createPresenter(){
            CopyProductSettingPresenterImpl result0 = CopyProductSettingPresenterImpl_Factory.create();
            injectPresenterDependencies(result0);
            return result0;
        }
        private CopyProductSettingSubcomponentImpl(CopyProductSettingActivity activity){
            
        }
    }
    /**
     * Factory that makes the injector for each CopyProductSettingActivity. A null activity is
     * rejected with NullPointerException.
     */
    private final class CopyProductSettingSubcomponentBuilder implements CopyProductSettingActivitySubcomponent.Factory{
        @Override
        public CopyProductSettingActivitySubcomponent createInjector(CopyProductSettingActivity activity){
            Preconditions.checkNotNull(activity);
            return new CopyProductSettingSubcomponentImpl(activity);
        }
    }
    /**
     * Injects CopyProductListFragment with a list presenter whose repository is the data manager.
     */
    private final class CopyProductListSubcomponentImpl implements CopyProductListFragmentSubcomponent{
        @Override
        public void inject(CopyProductListFragment fragment){
            injectFragment(fragment);
        }
        private CopyProductListFragment injectFragment(CopyProductListFragment instance){
            CopyProductListFragmentMembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }
        /**
         * The data manager fills the presenter's repository field, not a field named dataManager.
         */
        private CopyProductListPresenter injectPresenterDependencies(CopyProductListPresenter instance){
            CopyProductListPresenterMembersInjector.injectRepository(instance, DataManagerProvider.provideDataManager(AppComponentImpl.this.appModule));
            return instance;
        }
        private CopyProductListPresenter createPresenter(){
            CopyProductListPresenter result0 = com.cytatix.operator.biz.product.copyArchive.CopyProductListPresenterFactory.create();
            injectPresenterDependencies(result0);
            return result0;
        }
        private CopyProductListSubcomponentImpl(CopyProductListFragment fragment){
            
        }
    }
    /**
     * Factory that makes the injector for each CopyProductListFragment. A null fragment is
     * rejected with NullPointerException.
     */
    private final class CopyProductListSubcomponentBuilder implements CopyProductListFragmentSubcomponent.Factory{
        @Override
        public CopyProductListFragmentSubcomponent createInjector(CopyProductListFragment fragment){
            Preconditions.checkNotNull(fragment);
            return new CopyProductListSubcomponentImpl(fragment);
        }
    }
    /**
     * Injects CopyProductActivity with a presenter whose repository is the data manager, set after
     * construction.
     */
    private final class CopyProductSubcomponentImpl implements CopyProductActivitySubcomponent{
        @Override
        public void inject(CopyProductActivity activity){
            injectActivity(activity);
        }
        private CopyProductActivity injectActivity(CopyProductActivity instance){
            CopyProductActivityMembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }
        private CopyProductPresenter injectPresenterDependencies(CopyProductPresenter instance){
            CopyProductPresenterMembersInjector.injectRepository(instance, DataManagerProvider.provideDataManager(AppComponentImpl.this.appModule));
            return instance;
        }
        private CopyProductPresenter createPresenter(){
            CopyProductPresenter result0 = com.cytatix.operator.biz.product.copyArchive.CopyProductPresenterFactory.create();
            injectPresenterDependencies(result0);
            return result0;
        }
        private CopyProductSubcomponentImpl(CopyProductActivity activity){
            
        }
    }
    /**
     * Factory that makes the injector for each CopyProductActivity. A null activity is rejected
     * with NullPointerException.
     */
    private final class CopyProductSubcomponentBuilder implements CopyProductActivitySubcomponent.Factory{
        @Override
        public CopyProductActivitySubcomponent createInjector(CopyProductActivity activity){
            Preconditions.checkNotNull(activity);
            return new CopyProductSubcomponentImpl(activity);
        }
    }
    /**
     * Injects StockProductDetailActivity with a StockCountProductPresenter that has both a
     * remote-side and a local-side manager.
     */
    private final class StockProductDetailActivitySubcomponentImpl implements StockProductDetailActivitySubcomponent{
        @Override
        public void inject(StockProductDetailActivity activity){
            injectActivity(activity);
        }
        private StockProductDetailActivity injectActivity(StockProductDetailActivity instance){
            com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailActivityMembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }
        /**
         * Two fields are set. dataManager comes from provideDataManager(appModule).
         * localDataManager is the ProductManager that createPrintConfigFactory() returns.
         */
        private StockCountProductPresenter injectPresenterDependencies(StockCountProductPresenter instance){
            StockCountProductPresenter_MembersInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(AppComponentImpl.this.appModule));
            StockCountProductPresenter_MembersInjector.injectLocalDataManager(instance, AppComponentImpl.this.createPrintConfigFactory());
            return instance;
        }
        private StockCountProductPresenter createPresenter(){
            StockCountProductPresenter result0 = com.cytatix.operator.biz.warehouse.stockCount.StockCountProductPresenterFactory.create();
            injectPresenterDependencies(result0);
            return result0;
        }
        private StockProductDetailActivitySubcomponentImpl(StockProductDetailActivity activity){
            
        }
    }
    /**
     * Factory that makes the injector for each StockProductDetailActivity. A null activity is
     * rejected with NullPointerException.
     */
    private final class StockProductDetailActivitySubcomponentBuilder implements StockProductDetailActivitySubcomponent.Factory{
        @Override
        public StockProductDetailActivitySubcomponent createInjector(StockProductDetailActivity activity){
            Preconditions.checkNotNull(activity);
            return new StockProductDetailActivitySubcomponentImpl(activity);
        }
    }
    /**
     * Injects WatermarkActivity with a presenter built by its constructor and with a
     * CorporationManager.
     */
    private final class WatermarkSubcomponentImpl implements WatermarkActivitySubcomponent{
        @Override
        public void inject(WatermarkActivity activity){
            injectActivity(activity);
        }
        /**
         * The presenter is injected before the manager. The activity's manager and the presenter's
         * manager come from two separate createCommonFactory() calls.
         */
        private WatermarkActivity injectActivity(WatermarkActivity instance){
            WatermarkActivity_MembersInjector.injectPresenter(instance, createPresenter());
            WatermarkActivity_MembersInjector.injectCorporationManager(instance, AppComponentImpl.this.createCommonFactory());
            return instance;
        }
        /**
         * Constructor injection: the CorporationManager is present from construction on, unlike
         * the presenters that are member-injected above.
         */
        private WatermarkPresenter createPresenter(){
            WatermarkPresenter result0 = new WatermarkPresenter(AppComponentImpl.this.createCommonFactory());
            return result0;
        }
        private WatermarkSubcomponentImpl(WatermarkActivity activity){
            
        }
    }
    /**
     * Factory that makes the injector for each WatermarkActivity. A null activity is rejected with
     * NullPointerException.
     */
    private final class WatermarkSubcomponentBuilder implements WatermarkActivitySubcomponent.Factory{
        @Override
        public WatermarkActivitySubcomponent createInjector(WatermarkActivity activity){
            Preconditions.checkNotNull(activity);
            return new WatermarkSubcomponentImpl(activity);
        }
    }
    /**
     * Injects StockOrderDetailNewActivity with four fields: presenter, module checker,
     * CorporationManager and StockManager.
     */
    private final class StockOrderDetailNewActivitySubcomponentImpl implements StockOrderDetailNewActivitySubcomponent{
        @Override
        public void inject(StockOrderDetailNewActivity activity){
            injectActivity(activity);
        }
        private StockOrderDetailNewActivity injectActivity(StockOrderDetailNewActivity instance){
            StockOrderDetailNewActivity_MembersInjector.injectPresenter(instance, createPresenter());
            // The ModuleChecker is fetched from appUtilsProvider on every injection. Whether that
            // yields a shared instance depends on that provider.
            StockOrderDetailNewActivity_MembersInjector.injectModuleChecker(instance, AppComponentImpl.this.appUtilsProvider.get());
            StockOrderDetailNewActivity_MembersInjector.injectCorporationManager(instance, AppComponentImpl.this.createCommonFactory());
            // createPayStore() returns a StockManager. The presenter below receives another
            // StockManager from a separate call.
            StockOrderDetailNewActivity_MembersInjector.injectStockManager(instance, AppComponentImpl.this.createPayStore());
            return instance;
        }
        /**
         * The StockManager fills the presenter's repository field after the factory has built it.
         */
        private StockOrderDetailPresenter2 injectPresenterDependencies(StockOrderDetailPresenter2 instance){
            StockOrderDetailPresenterMembersInjector.injectRepository(instance, AppComponentImpl.this.createPayStore());
            return instance;
        }
        private StockOrderDetailPresenter2 createPresenter(){
            StockOrderDetailPresenter2 result0 = com.cytatix.operator.biz.stockorder.detail.StockOrderDetailPresenterFactory.create();
            injectPresenterDependencies(result0);
            return result0;
        }
        private StockOrderDetailNewActivitySubcomponentImpl(StockOrderDetailNewActivity activity){
            
        }
    }
    /**
     * Factory that makes the injector for each StockOrderDetailNewActivity. A null activity is
     * rejected with NullPointerException.
     */
    private final class StockOrderDetailSubcomponentBuilder implements StockOrderDetailNewActivitySubcomponent.Factory{
        @Override
        public StockOrderDetailNewActivitySubcomponent createInjector(StockOrderDetailNewActivity activity){
            Preconditions.checkNotNull(activity);
            return new StockOrderDetailNewActivitySubcomponentImpl(activity);
        }
    }
    /**
     * Injects CustomTypeDialogFragment with a FlowTypePresenter, the same presenter type used by
     * the fund flow type list.
     */
    private final class CustomTypeDialogSubcomponentImpl implements CustomTypeDialogSubcomponent{
        @Override
        public void inject(CustomTypeDialogFragment fragment){
            injectFragment(fragment);
        }
        private CustomTypeDialogFragment injectFragment(CustomTypeDialogFragment instance){
            CustomTypeDialogFragmentMembersInjector.injectPresenter(instance, createPresenter());
            return instance;
        }
        /**
         * Argument order is FinanceManager (getUserStore()) first, then CorporationManager
         * (createCommonFactory()), matching the constructor's parameter order.
         */
        private FlowTypePresenter createPresenter(){
            FlowTypePresenter result0 = new FlowTypePresenter(AppComponentImpl.this.getUserStore(), AppComponentImpl.this.createCommonFactory());
            return result0;
        }
        private CustomTypeDialogSubcomponentImpl(CustomTypeDialogFragment fragment){
            
        }
    }
    /**
     * Factory that makes the injector for each CustomTypeDialogFragment. A null fragment is
     * rejected with NullPointerException.
     */
    private final class CustomTypeDialogSubcomponentBuilder implements CustomTypeDialogSubcomponent.Factory{
        @Override
        public CustomTypeDialogSubcomponent createInjector(CustomTypeDialogFragment fragment){
            Preconditions.checkNotNull(fragment);
            return new CustomTypeDialogSubcomponentImpl(fragment);
        }
    }
    /**
     * Injects CheckOutSettingActivity without a presenter, only two collaborators.
     */
    private final class CheckOutSettingSubcomponentImpl implements CheckOutSettingActivitySubcomponent{
        @Override
        public void inject(CheckOutSettingActivity activity){
            injectActivity(activity);
        }
        private CheckOutSettingActivity injectActivity(CheckOutSettingActivity instance){
            // The CorporationManager fills the printerSettings slot, and the ModuleChecker from
            // appUtilsProvider fills the printHelper slot.
            CheckOutSettingActivityMembersInjector.injectPrinterSettings(instance, AppComponentImpl.this.createCommonFactory());
            CheckOutSettingActivityMembersInjector.injectPrintHelper(instance, AppComponentImpl.this.appUtilsProvider.get());
            return instance;
        }
        private CheckOutSettingSubcomponentImpl(CheckOutSettingActivity activity){
            
        }
    }
    /**
     * Factory that makes the injector for each CheckOutSettingActivity. A null activity is
     * rejected with NullPointerException.
     */
    private final class CheckOutSettingSubcomponentBuilder implements CheckOutSettingActivitySubcomponent.Factory{
        @Override
        public CheckOutSettingActivitySubcomponent createInjector(CheckOutSettingActivity activity){
            Preconditions.checkNotNull(activity);
            return new CheckOutSettingSubcomponentImpl(activity);
        }
    }
    /**
     * Injects ProductAttrSettingActivity with a presenter and a CorporationManager, each taken
     * from its own createCommonFactory() call.
     */
    private final class ProductAttrSettingSubcomponentImpl implements ProductAttrSettingActivitySubcomponent{
        @Override
        public void inject(ProductAttrSettingActivity activity){
            injectActivity(activity);
        }
        private ProductAttrSettingActivity injectActivity(ProductAttrSettingActivity instance){
            ProductAttrSettingActivityInjector.injectPresenter(instance, createPresenter());
            ProductAttrSettingActivityInjector.injectCorporationManager(instance, AppComponentImpl.this.createCommonFactory());
            return instance;
        }
        private ProductAttrSettingPresenter createPresenter(){
            ProductAttrSettingPresenter result0 = new ProductAttrSettingPresenter(AppComponentImpl.this.createCommonFactory());
            return result0;
        }
        private ProductAttrSettingSubcomponentImpl(ProductAttrSettingActivity activity){
            
        }
    }
    /**
     * Factory that makes the injector for each ProductAttrSettingActivity. A null activity is
     * rejected with NullPointerException.
     */
    private final class ProductAttrSettingSubcomponentBuilder implements ProductAttrSettingActivitySubcomponent.Factory{
        @Override
        public ProductAttrSettingActivitySubcomponent createInjector(ProductAttrSettingActivity activity){
            Preconditions.checkNotNull(activity);
            return new ProductAttrSettingSubcomponentImpl(activity);
        }
    }
    /**
     * Injects ReplenishmentActivity with a presenter holding three managers, plus the activity's
     * own StockManager.
     */
    private final class ReplenishmentSubcomponentImpl implements ReplenishmentActivitySubcomponent{
        @Override
        public void inject(ReplenishmentActivity activity){
            injectActivity(activity);
        }
        private ReplenishmentActivity injectActivity(ReplenishmentActivity instance){
            ReplenishmentActivityMembersInjector.injectPresenter(instance, createPresenter());
            ReplenishmentActivityMembersInjector.injectStockManager(instance, AppComponentImpl.this.createPayStore());
            return instance;
        }
        /**
         * Constructor order is ProductManager, CorporationManager, StockManager (from
         * createPrintConfigFactory, createCommonFactory and createPayStore). Swapping these calls
         * breaks compilation only if the parameter types differ.
         */
        private ReplenishmentPresenter createPresenter(){
            ReplenishmentPresenter result0 = new ReplenishmentPresenter(AppComponentImpl.this.createPrintConfigFactory(), AppComponentImpl.this.createCommonFactory(), AppComponentImpl.this.createPayStore());
            return result0;
        }
        private ReplenishmentSubcomponentImpl(ReplenishmentActivity activity){
            
        }
    }
    /**
     * Factory that makes the injector for each ReplenishmentActivity. A null activity is rejected
     * with NullPointerException.
     */
    private final class ReplenishmentSubcomponentBuilder implements ReplenishmentActivitySubcomponent.Factory{
        @Override
        public ReplenishmentActivitySubcomponent createInjector(ReplenishmentActivity activity){
            Preconditions.checkNotNull(activity);
            return new ReplenishmentSubcomponentImpl(activity);
        }
    }
    /**
     * Injects TargetClientFragment with a presenter that receives a CorporationManager through its
     * constructor.
     */
    private final class TargetClientSubcomponentImpl implements TargetClientFragmentSubcomponent{
        @Override
        public void inject(TargetClientFragment fragment){
            injectFragment(fragment);
        }
        private TargetClientFragment injectFragment(TargetClientFragment instance){
            TargetClientFragmentInjector.injectPresenter(instance, createPresenter());
            return instance;
        }
        private TargetClientPresenter createPresenter(){
            TargetClientPresenter result0 = new TargetClientPresenter(AppComponentImpl.this.createCommonFactory());
            return result0;
        }
        private TargetClientSubcomponentImpl(TargetClientFragment fragment){
            
        }
    }
    /**
     * Factory that makes the injector for each TargetClientFragment. A null fragment is rejected
     * with NullPointerException.
     */
    private final class TargetClientSubcomponentBuilder implements TargetClientFragmentSubcomponent.Factory{
        @Override
        public TargetClientFragmentSubcomponent createInjector(TargetClientFragment fragment){
            Preconditions.checkNotNull(fragment);
            return new TargetClientSubcomponentImpl(fragment);
        }
    }
    /**
     * Injects StockProductDetailFragment directly with two managers and no presenter.
     */
    private final class StockProductDetailFragmentSubcomponentImpl implements StockProductDetailFragmentSubcomponent{
        @Override
        public void inject(StockProductDetailFragment fragment){
            injectFragment(fragment);
        }
        private StockProductDetailFragment injectFragment(StockProductDetailFragment instance){
            // The CorporationManager comes from createCommonFactory(), and the ProductManager from
            // createPrintConfigFactory().
            StockProductDetailFragmentMembersInjector.injectCorporationManager(instance, AppComponentImpl.this.createCommonFactory());
            StockProductDetailFragmentMembersInjector.injectProductManager(instance, AppComponentImpl.this.createPrintConfigFactory());
            return instance;
        }
        private StockProductDetailFragmentSubcomponentImpl(StockProductDetailFragment fragment){
            
        }
    }
    /**
     * Factory that makes the injector for each StockProductDetailFragment. A null fragment is
     * rejected with NullPointerException.
     */
    private final class StockProductDetailFragmentSubcomponentBuilder implements StockProductDetailFragmentSubcomponent.Factory{
        @Override
        public StockProductDetailFragmentSubcomponent createInjector(StockProductDetailFragment fragment){
            Preconditions.checkNotNull(fragment);
            return new StockProductDetailFragmentSubcomponentImpl(fragment);
        }
    }
    /**
     * Injects VipWebViewActivity with only an API manager.
     */
    private final class VipWebViewSubcomponentImpl implements VipWebViewSubcomponent{
        @Override
        public void inject(VipWebViewActivity activity){
            injectActivity(activity);
        }
        private VipWebViewActivity injectActivity(VipWebViewActivity instance){
            // The API manager is derived from appModule, the same module the data manager calls
            // use.
            VipWebViewActivityMembersInjector.injectApiManager(instance, ApiManagerProvider.proxyProvideApiManager(AppComponentImpl.this.appModule));
            return instance;
        }
        private VipWebViewSubcomponentImpl(VipWebViewActivity activity){
            
        }
    }
    /**
     * Factory that makes the injector for each VipWebViewActivity. A null activity is rejected
     * with NullPointerException.
     */
    private final class VipWebViewSubcomponentBuilder implements VipWebViewSubcomponent.Factory{
        @Override
        public VipWebViewSubcomponent createInjector(VipWebViewActivity activity){
            Preconditions.checkNotNull(activity);
            return new VipWebViewSubcomponentImpl(activity);
        }
    }
    /**
     * Injects DeliveryPrintEntryActivity with the PrintManager only.
     */
    private final class DeliveryPrintEntrySubcomponentImpl implements DeliveryPrintEntrySubcomponent{
        @Override
        public void inject(DeliveryPrintEntryActivity activity){
            injectActivity(activity);
        }
        private DeliveryPrintEntryActivity injectActivity(DeliveryPrintEntryActivity instance){
            // The unqualified createFundStore() resolves to the outer class's method and returns a
            // PrintManager.
            DeliveryPrintEntryActivityInjector.injectPrintManager(instance, createFundStore());
            return instance;
        }
        private DeliveryPrintEntrySubcomponentImpl(DeliveryPrintEntryActivity activity){
            
        }
    }
    /**
     * Factory that makes the injector for each DeliveryPrintEntryActivity. A null activity is
     * rejected with NullPointerException.
     */
    private final class DeliveryPrintEntrySubcomponentBuilder implements DeliveryPrintEntrySubcomponent.Factory{
        @Override
        public DeliveryPrintEntrySubcomponent createInjector(DeliveryPrintEntryActivity activity){
            Preconditions.checkNotNull(activity);
            return new DeliveryPrintEntrySubcomponentImpl(activity);
        }
    }
    /**
     * Injects DeliverPrintTemplateActivity with a presenter and a PrintManager. The presenter
     * receives its own PrintManager from a separate createFundStore() call.
     */
    private final class DeliverPrintTemplateSubcomponentImpl implements DeliverPrintTemplateActivitySubcomponent{
        @Override
        public void inject(DeliverPrintTemplateActivity activity){
            injectActivity(activity);
        }
        private DeliverPrintTemplateActivity injectActivity(DeliverPrintTemplateActivity instance){
            DeliverPrintTemplateActivityInjector.injectPresenter(instance, createPresenter());
            DeliverPrintTemplateActivityInjector.injectPrintManager(instance, createFundStore());
            return instance;
        }
        private DeliverPrintTemplatePresenterImpl createPresenter(){
            DeliverPrintTemplatePresenterImpl result0 = new DeliverPrintTemplatePresenterImpl(AppComponentImpl.this.createFundStore());
            return result0;
        }
        private DeliverPrintTemplateSubcomponentImpl(DeliverPrintTemplateActivity activity){
            
        }
    }
    /**
     * Factory that makes the injector for each DeliverPrintTemplateActivity. A null activity is
     * rejected with NullPointerException.
     */
    private final class DeliverPrintTemplateSubcomponentBuilder implements DeliverPrintTemplateActivitySubcomponent.Factory{
        @Override
        public DeliverPrintTemplateActivitySubcomponent createInjector(DeliverPrintTemplateActivity activity){
            Preconditions.checkNotNull(activity);
            return new DeliverPrintTemplateSubcomponentImpl(activity);
        }
    }
    private final class DeliverPrintSettingSubcomponentImpl implements DeliverPrintSettingActivitySubcomponent{
        private DeliverPrintSettingActivity injectActivity(DeliverPrintSettingActivity instance){
            DeliverPrintSettingActivityMembersInjector.injectPrintManager(instance, createFundStore());
            DeliverPrintSettingActivityMembersInjector.injectPresenter(instance, new DeliverPrintSettingPresenter());
            return instance;
        }
    }
}
