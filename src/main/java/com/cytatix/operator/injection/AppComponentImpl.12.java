package com.cytatix.operator.injection;

import com.cytatix.operator.biz.bulletin.MessageActivity;
import com.cytatix.operator.biz.bulletin.MessageActivity_MembersInjector;
import com.cytatix.operator.biz.bulletin.MessagePresenter;
import com.cytatix.operator.biz.bulletin.MessagePresenter_Factory;
import com.cytatix.operator.biz.bulletin.MessagePresenter_MembersInjector;
import com.cytatix.operator.biz.customer.historyorder.HistoryOrderActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudSettingActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudSettingActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpMangerActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpMangerActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.moresetting.CurrencySettingActivity;
import com.cytatix.operator.biz.more.setting.moresetting.CurrencySettingActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.portmanager.PortManagerActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PortManagerMembersInjector;
import com.cytatix.operator.biz.more.setting.portmanager.PortManagerPresenter;
import com.cytatix.operator.biz.more.setting.productsetting.ProductSettingActivity;
import com.cytatix.operator.biz.more.setting.productsetting.ProductSettingActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.productsetting.ProductSettingPresenter;
import com.cytatix.operator.biz.more.setting.productsetting.ProductSettingPresenter_Factory;
import com.cytatix.operator.biz.more.setting.productsetting.ProductSettingPresenter_MembersInjector;
import com.cytatix.operator.biz.more.setting.salesetting.SaleSettingActivity;
import com.cytatix.operator.biz.more.setting.salesetting.SaleSettingActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.storemanger.editstore.EditStoreActivity;
import com.cytatix.operator.biz.more.setting.storemanger.editstore.EditStoreActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.storemanger.editstore.EditStorePresenter;
import com.cytatix.operator.biz.more.setting.storemanger.editstore.EditStorePresenter_Factory;
import com.cytatix.operator.biz.more.setting.voicebroadcast.VoiceBroadcastActivity;
import com.cytatix.operator.biz.more.setting.voicebroadcast.VoiceBroadcastActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingActivity;
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingPresenter;
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingPresenterMembersInjector;
import com.cytatix.operator.biz.order.log.OrderLogActivity;
import com.cytatix.operator.biz.order.log.OrderLogActivity_MembersInjector;
import com.cytatix.operator.biz.order.orderlist.OrderListFragment;
import com.cytatix.operator.biz.order.orderlist.OrderListFragmentInjector;
import com.cytatix.operator.biz.order.orderlist.OrderListPresenter;
import com.cytatix.operator.biz.order.orderlist.OrderListPresenterInjector;
import com.cytatix.operator.biz.order.orderlist.OrderListPresenterProvider;
import com.cytatix.operator.biz.print.PrintSettingActivity;
import com.cytatix.operator.biz.print.PrintSettingActivityInjector;
import com.cytatix.operator.biz.print.label.LabelPrintSettingActivity;
import com.cytatix.operator.biz.print.label.LabelPrintSettingActivity_MembersInjector;
import com.cytatix.operator.biz.print.label.LabelPrintTemplateListActivity;
import com.cytatix.operator.biz.print.label.LabelPrintTemplateListActivity_MembersInjector;
import com.cytatix.operator.biz.print.label.LabelPrintTemplateListPresenter;
import com.cytatix.operator.biz.print.label.LabelPrintTemplateListPresenter_Factory;
import com.cytatix.operator.biz.print.label.LabelPrintTemplateListPresenter_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingFragment;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingFragmentMembersInjector;
import com.cytatix.operator.biz.stockorder.findOrder.StockFindOrderActivity;
import com.cytatix.operator.biz.stockorder.findOrder.StockFindOrderActivity_MembersInjector;
import com.cytatix.operator.biz.stockorder.findOrder.StockFindOrderPresenter;
import com.cytatix.operator.biz.stockorder.findOrder.StockFindOrderPresenter_Factory;
import com.cytatix.operator.biz.stockorder.findOrder.StockFindOrderPresenter_MembersInjector;
import com.cytatix.operator.biz.stockorder.findOrder.detail.DeliDeliveryOrderDetailActivity;
import com.cytatix.operator.biz.stockorder.findOrder.detail.DeliDeliveryOrderDetailActivity_MembersInjector;
import com.cytatix.operator.biz.stockorder.findOrder.detail.DeliDeliveryOrderDetailPresenter;
import com.cytatix.operator.biz.stockorder.findOrder.detail.DeliDeliveryOrderDetailPresenter_Factory;
import com.cytatix.operator.biz.stockorder.findOrder.detail.DeliDeliveryOrderDetailPresenter_MembersInjector;
import com.cytatix.operator.injection.binding.ActivityInjectorSubcomponent;
import com.cytatix.operator.injection2.AppModule;
import com.cytatix.operator.injection.binding.ApplicationProvider;
import com.cytatix.operator.injection2.CloudSettingSubcomponent;
import com.cytatix.operator.injection2.CorpMangerActivitySubcomponent;
import com.cytatix.operator.injection2.CurrencySettingActivitySubcomponent;
import com.cytatix.operator.injection2.DataManagerProvider;
import com.cytatix.operator.injection2.DeliDeliveryOrderDetailSubcomponent;
import com.cytatix.operator.injection2.EditStoreSubcomponent;
import com.cytatix.operator.injection2.ElectronicBillActivitySubcomponent;
import com.cytatix.operator.injection2.HistoryOrderSubcomponent;
import com.cytatix.operator.injection2.LabelPrintSettingSubcomponent;
import com.cytatix.operator.injection2.LabelPrintTemplateListSubcomponent;
import com.cytatix.operator.injection2.MessageActivitySubcomponent;
import com.cytatix.operator.injection2.OfflineDataModule;
import com.cytatix.operator.injection2.OrderListFragmentSubcomponent;
import com.cytatix.operator.injection2.OrderLogActivitySubcomponent;
import com.cytatix.operator.injection2.OrderPlacingFragmentSubcomponent;
import com.cytatix.operator.injection2.PortManagerSubcomponent;
import com.cytatix.operator.injection2.PrintSettingActivitySubcomponent;
import com.cytatix.operator.injection2.ProductSettingActivitySubcomponent;
import com.cytatix.operator.injection2.ReplenishmentActivitySubcomponent;
import com.cytatix.operator.injection2.SaleSettingSubcomponent;
import com.cytatix.operator.injection2.ServiceModule;
import com.cytatix.operator.injection2.SessionFactory;
import com.cytatix.operator.injection2.SettingManagerProvider;
import com.cytatix.operator.injection2.SplashSubcomponent;
import com.cytatix.operator.injection2.StockFindOrderActivitySubcomponent;
import com.cytatix.operator.injection2.TargetClientFragmentSubcomponent;
import com.cytatix.operator.injection2.TransferOrderDetailSubcomponent;
import com.cytatix.operator.injection2.VoiceBroadcastSubcomponent;
import com.cytatix.operator.injection2.WarehouseSettingActivitySubcomponent;
import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.cytatix.operator.remote.model.request.DeliSaveOrderReq;
import com.cytatix.operator.service.core.AppService;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.internal.Preconditions;

import javax.inject.Provider;

// Injection component implementation: wires the activity and fragment subcomponents to their
// presenters and injected members.
public final class AppComponentImpl implements AppComponent {
  /**
   * These providers are not final and have no initializer here, so each must be assigned before
   * any subcomponent calls get() on it. An unassigned one throws NullPointerException at injection
   * time, not when the component is built.
   */
  private Provider<ActivityInjectorSubcomponent.Factory> activityInjectorSubcomponentFactoryProvider;

  private Provider<SplashSubcomponent.Factory> splashSubcomponentFactoryProvider;

  private Provider<TransferOrderDetailSubcomponent.Factory> transferOrderDetailSubcomponentFactoryProvider;

  private Provider<ModuleChecker> appUtilsProvider;

  private Provider<ElectronicBillActivitySubcomponent.Factory> electronicBillActivitySubcomponentFactoryProvider;

  private Provider<AppService> appServiceProvider;

  private Provider<TargetClientFragmentSubcomponent.Factory> targetClientFragmentSubcomponentFactoryProvider;

  private Provider<ReplenishmentActivitySubcomponent.Factory> replenishmentActivitySubcomponentFactoryProvider;

  private Provider<DeliSaveOrderReq> deliSaveOrderReqProvider;

  private Provider<LabelPrintTemplate> labelPrintTemplateProvider;

  /**
   * The module fields are final and shared by every inner subcomponent. Each provide* call below
   * reads the same module object.
   */
  private final OfflineDataModule dataModule;

  private final AppModule appModule;

  private final ServiceModule networkModule;

  /**
   * Non-static so it can reach the enclosing component's providers and modules. Each call returns
   * a new subcomponent, and nothing is cached between calls.
   */
  private final class PortManagerSubcomponentBuilder implements PortManagerSubcomponent.Factory {
    @Override
    public PortManagerSubcomponent newSubcomponent(PortManagerActivity instance) {
      // A null instance is rejected here, when the subcomponent is created, with the
      // NullPointerException from checkNotNull. Without this check it would surface later inside
      // inject. Every factory below applies the same check.
      Preconditions.checkNotNull(instance);
      return new PortManagerSubcomponentImpl(instance);
    }
  }

  /**
   * The constructor ignores the activity it receives. inject works on whatever instance is passed
   * to it, which need not be the one given to newSubcomponent. The same holds for every
   * subcomponent below.
   */
  private final class PortManagerSubcomponentImpl implements PortManagerSubcomponent {
    private PortManagerSubcomponentImpl(PortManagerActivity activity) {
    }

    @Override
    public void inject(PortManagerActivity activity) {
      // The returned instance is unused; the activity's fields are set in place.
      injectPortManager(activity);
    }

    private PortManagerActivity injectPortManager(PortManagerActivity instance) {
      PortManagerMembersInjector.injectPresenter(instance, portManagerPresenter());
      return instance;
    }

    private PortManagerPresenter portManagerPresenter() {
      // Each inject call builds a new PortManagerPresenter; this subcomponent keeps no presenter
      // between calls.
      return new PortManagerPresenter(createCommonFactory());
    }
  }

  private final class MessageSubcomponentBuilder implements MessageActivitySubcomponent.Factory {
    @Override
    public MessageActivitySubcomponent newSubcomponent(MessageActivity instance) {
      Preconditions.checkNotNull(instance);
      return new MessageSubcomponentImpl(instance);
    }
  }

  private final class MessageSubcomponentImpl implements MessageActivitySubcomponent {
    private MessageSubcomponentImpl(MessageActivity activity) {
    }

    @Override
    public void inject(MessageActivity activity) {
      injectMessage(activity);
    }

    /**
     * Five members are set, each from a separate call. The corporation manager and the presenter
     * are built fresh per injection. The app service comes from a provider shared across the whole
     * component.
     */
    private MessageActivity injectMessage(MessageActivity instance) {
      MessageActivity_MembersInjector.injectCorporationManager(instance, createCommonFactory());
      MessageActivity_MembersInjector.injectPresenter(instance, messagePresenter());
      // provideSession and provideApplication are called again on each injection with the same
      // appModule. Whether repeated calls yield the same object is decided by those methods, not
      // here.
      MessageActivity_MembersInjector.injectSession(instance, SessionFactory.provideSession(appModule));
      MessageActivity_MembersInjector.injectAppService(instance, appServiceProvider.get());
      MessageActivity_MembersInjector.injectApplication(instance, ApplicationProvider.provideApplication(appModule));
      return instance;
    }

    private MessagePresenter injectMessagePresenter(MessagePresenter instance) {
      MessagePresenter_MembersInjector.injectBulletinManager(instance, newBulletinManager());
      return instance;
    }

    /**
     * The presenter is created and its bulletin manager injected before it is returned. This way
     * injectMessage never hands the activity a presenter whose members are still unset.
     */
    private MessagePresenter messagePresenter() {
      MessagePresenter instance = MessagePresenter_Factory.newInstance();

      injectMessagePresenter(instance);
      return instance;

    }
  }

  private final class ProductSettingSubcomponentBuilder implements ProductSettingActivitySubcomponent.Factory {
    @Override
    public ProductSettingActivitySubcomponent newSubcomponent(ProductSettingActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ProductSettingSubcomponentImpl(instance);
    }
  }

  private final class ProductSettingSubcomponentImpl implements ProductSettingActivitySubcomponent {
    private ProductSettingSubcomponentImpl(ProductSettingActivity activity) {
    }

    @Override
    public void inject(ProductSettingActivity activity) {
      injectProductSetting(activity);
    }

    private ProductSettingActivity injectProductSetting(ProductSettingActivity instance) {
      // createCommonFactory() is called once for the activity and again for its presenter's own
      // manager. The two share one object only if that method returns the same instance each time.
      ProductSettingActivity_MembersInjector.injectCorporationManager(instance, createCommonFactory());
      ProductSettingActivity_MembersInjector.injectPresenter(instance, productSettingPresenter());
      return instance;
    }

    /**
     * Built through the factory and then member-injected before it is returned, so the activity's
     * presenter already holds its corporation manager.
     */
    private ProductSettingPresenter productSettingPresenter() {
      ProductSettingPresenter instance = ProductSettingPresenter_Factory.newInstance();

      injectProductSettingPresenter(instance);
      return instance;

    }

    private ProductSettingPresenter injectProductSettingPresenter(ProductSettingPresenter instance) {
      ProductSettingPresenter_MembersInjector.injectCorporationManager(instance, createCommonFactory());
      return instance;
    }
  }

  private final class DeliveryOrderDetailSubcomponentBuilder2 implements DeliDeliveryOrderDetailSubcomponent.Factory {
    @Override
    public DeliDeliveryOrderDetailSubcomponent newSubcomponent(DeliDeliveryOrderDetailActivity instance) {
      Preconditions.checkNotNull(instance);
      return new DeliveryOrderDetailSubcomponentImpl2(instance);
    }
  }

  private final class DeliveryOrderDetailSubcomponentImpl2 implements DeliDeliveryOrderDetailSubcomponent {
    private DeliveryOrderDetailSubcomponentImpl2(DeliDeliveryOrderDetailActivity activity) {
    }

    @Override
    public void inject(DeliDeliveryOrderDetailActivity activity) {
      injectDeliveryOrderDetail(activity);
    }

    /**
     * Both the presenter and the data manager are set before inject returns, so the activity can
     * rely on them only after inject has run.
     */
    private DeliDeliveryOrderDetailActivity injectDeliveryOrderDetail(DeliDeliveryOrderDetailActivity instance) {
      DeliDeliveryOrderDetailActivity_MembersInjector.injectPresenter(instance, deliveryOrderDetailPresenter());
      DeliDeliveryOrderDetailActivity_MembersInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(appModule));
      return instance;
    }

    /**
     * The presenter's repository and request provider are injected before the activity receives
     * it.
     */
    private DeliDeliveryOrderDetailPresenter deliveryOrderDetailPresenter() {
      DeliDeliveryOrderDetailPresenter instance = DeliDeliveryOrderDetailPresenter_Factory.newInstance();

      injectDeliveryOrderDetailPresenter(instance);
      return instance;

    }

    private DeliDeliveryOrderDetailPresenter injectDeliveryOrderDetailPresenter(DeliDeliveryOrderDetailPresenter instance) {
      DeliDeliveryOrderDetailPresenter_MembersInjector.injectRepository(instance, createPayStore());
      // The provider itself is handed over rather than a single value from get(). The presenter
      // therefore chooses when and how often to obtain a DeliSaveOrderReq, instead of holding one
      // fixed at injection time.
      DeliDeliveryOrderDetailPresenter_MembersInjector.injectReqProvider(instance, deliSaveOrderReqProvider);
      return instance;
    }
  }

  private final class StockFindOrderSubcomponentBuilder implements StockFindOrderActivitySubcomponent.Factory {
    @Override
    public StockFindOrderActivitySubcomponent newSubcomponent(StockFindOrderActivity instance) {
      Preconditions.checkNotNull(instance);
      return new StockFindOrderSubcomponentImpl(instance);
    }
  }

  private final class StockFindOrderSubcomponentImpl implements StockFindOrderActivitySubcomponent {
    private StockFindOrderSubcomponentImpl(StockFindOrderActivity activity) {
    }

    @Override
    public void inject(StockFindOrderActivity activity) {
      injectStockFindOrder(activity);
    }

    private StockFindOrderActivity injectStockFindOrder(StockFindOrderActivity instance) {
      StockFindOrderActivity_MembersInjector.injectPresenter(instance, stockFindOrderPresenter());
      return instance;
    }

    private StockFindOrderPresenter stockFindOrderPresenter() {
      StockFindOrderPresenter instance = StockFindOrderPresenter_Factory.newInstance();

      injectStockFindOrderPresenter(instance);
      return instance;

    }

    /**
     * Uses the same createPayStore() source as the delivery-order detail presenter. Each presenter
     * gets its own call's result.
     */
    private StockFindOrderPresenter injectStockFindOrderPresenter(StockFindOrderPresenter instance) {
      StockFindOrderPresenter_MembersInjector.injectRepository(instance, createPayStore());
      return instance;
    }
  }

  private final class OrderListSubcomponentBuilder implements OrderListFragmentSubcomponent.Factory {
    @Override
    public OrderListFragmentSubcomponent newSubcomponent(OrderListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new OrderListSubcomponentImpl(instance);
    }
  }

  private final class OrderListSubcomponentImpl implements OrderListFragmentSubcomponent {
    private OrderListSubcomponentImpl(OrderListFragment fragment) {
    }

    @Override
    public void inject(OrderListFragment fragment) {
      injectOrderList(fragment);
    }

    /**
     * The presenter is fully built, with its four members set, before it is assigned to the
     * fragment.
     */
    private OrderListFragment injectOrderList(OrderListFragment instance) {
      OrderListFragmentInjector.injectPresenter(instance, orderListPresenter());
      OrderListFragmentInjector.injectFeatureConfig(instance, appUtilsProvider.get());
      return instance;
    }

    /**
     * Created through OrderListPresenterProvider.create() rather than a newInstance factory, then
     * member-injected like the others.
     */
    private OrderListPresenter orderListPresenter() {
      OrderListPresenter instance = OrderListPresenterProvider.create();

      injectOrderListPresenter(instance);
      return instance;

    }

    /**
     * Feature config, delivery API, order repository and company manager are each obtained by a
     * separate call during this injection.
     */
    private OrderListPresenter injectOrderListPresenter(OrderListPresenter instance) {
      // appUtilsProvider.get() runs once for this presenter and once more for the fragment in
      // injectOrderList. The two receive the same object only if the provider hands one out.
      OrderListPresenterInjector.injectFeatureConfig(instance, appUtilsProvider.get());
      OrderListPresenterInjector.injectDeliveryApi(instance, newDeliveryManager());
      OrderListPresenterInjector.injectOrderRepository(instance, createDeliveryStore());
      OrderListPresenterInjector.injectCompanyManager(instance, createCommonFactory());
      return instance;
    }
  }

  private final class HistoryOrderSubcomponentBuilder implements HistoryOrderSubcomponent.Factory {
    @Override
    public HistoryOrderSubcomponent newSubcomponent(HistoryOrderActivity instance) {
      Preconditions.checkNotNull(instance);
      return new HistoryOrderSubcomponentImpl(instance);
    }
  }

  private final class HistoryOrderSubcomponentImpl implements HistoryOrderSubcomponent {
    private HistoryOrderSubcomponentImpl(HistoryOrderActivity activity) {
    }

    @Override
    public void inject(HistoryOrderActivity activity) {
    }
  }

  private final class EditStoreSubcomponentBuilder implements EditStoreSubcomponent.Factory {
    @Override
    public EditStoreSubcomponent newSubcomponent(EditStoreActivity instance) {
      Preconditions.checkNotNull(instance);
      return new EditStoreSubcomponentImpl(instance);
    }
  }

  private final class EditStoreSubcomponentImpl implements EditStoreSubcomponent {
    private EditStoreSubcomponentImpl(EditStoreActivity activity) {
    }

    @Override
    public void inject(EditStoreActivity activity) {
      injectEditStore(activity);
    }

    /**
     * The presenter, permissions and module config are set in this order. The presenter and
     * permissions each call createCommonFactory() separately.
     */
    private EditStoreActivity injectEditStore(EditStoreActivity instance) {
      EditStoreActivityMembersInjector.injectPresenter(instance, editStorePresenterProvider());
      EditStoreActivityMembersInjector.injectPermissions(instance, createCommonFactory());
      EditStoreActivityMembersInjector.injectModuleConfig(instance, appUtilsProvider.get());
      return instance;
    }

    private EditStorePresenter editStorePresenterProvider() {
      // This presenter gets its dependency as a newInstance argument rather than by member
      // injection. It is therefore complete when constructed, and no injector step follows, unlike
      // the other presenters here.
      return EditStorePresenter_Factory.newInstance(createCommonFactory());
    }
  }

  private final class LabelPrintTemplateListSubcomponentBuilder implements LabelPrintTemplateListSubcomponent.Factory {
    @Override
    public LabelPrintTemplateListSubcomponent newSubcomponent(LabelPrintTemplateListActivity instance) {
      Preconditions.checkNotNull(instance);
      return new LabelPrintTemplateListSubcomponentImpl(instance);
    }
  }

  private final class LabelPrintTemplateListSubcomponentImpl implements LabelPrintTemplateListSubcomponent {
    private LabelPrintTemplateListSubcomponentImpl(LabelPrintTemplateListActivity activity) {
    }

    @Override
    public void inject(LabelPrintTemplateListActivity activity) {
      injectLabelPrintTemplateList(activity);
    }

    private LabelPrintTemplateListActivity injectLabelPrintTemplateList(LabelPrintTemplateListActivity instance) {
      LabelPrintTemplateListActivity_MembersInjector.injectPresenter(instance, labelPrintTemplateListPresenter());
      return instance;
    }

    /**
     * Created with create() instead of newInstance(), then its members are set before it is
     * returned.
     */
    private LabelPrintTemplateListPresenter labelPrintTemplateListPresenter() {
      LabelPrintTemplateListPresenter instance = LabelPrintTemplateListPresenter_Factory.create();

      injectLabelPrintTemplateListPresenter(instance);
      return instance;

    }

    private LabelPrintTemplateListPresenter injectLabelPrintTemplateListPresenter(LabelPrintTemplateListPresenter instance) {
      // The data manager and session are both derived from appModule on every call, not held by
      // this subcomponent.
      LabelPrintTemplateListPresenter_MembersInjector.injectManagerProvider(instance, DataManagerProvider.provideDataManager(appModule));
      LabelPrintTemplateListPresenter_MembersInjector.injectProductManager(instance, SessionFactory.provideSession(appModule));
      return instance;
    }
  }

  private final class LabelPrintSettingSubcomponentBuilder implements LabelPrintSettingSubcomponent.Factory {
    @Override
    public LabelPrintSettingSubcomponent newSubcomponent(LabelPrintSettingActivity instance) {
      Preconditions.checkNotNull(instance);
      return new LabelPrintSettingSubcomponentImpl(instance);
    }
  }

  private final class LabelPrintSettingSubcomponentImpl implements LabelPrintSettingSubcomponent {
    private LabelPrintSettingSubcomponentImpl(LabelPrintSettingActivity activity) {
    }

    @Override
    public void inject(LabelPrintSettingActivity activity) {
      injectLabelPrintSetting(activity);
    }

    /**
     * The print manager here comes from createFundStore(), the same source used by the
     * print-setting and cloud-setting activities.
     */
    private LabelPrintSettingActivity injectLabelPrintSetting(LabelPrintSettingActivity instance) {
      LabelPrintSettingActivity_MembersInjector.injectPrintManager(instance, createFundStore());
      return instance;
    }
  }

  private final class OrderLogSubcomponentBuilder implements OrderLogActivitySubcomponent.Factory {
    @Override
    public OrderLogActivitySubcomponent newSubcomponent(OrderLogActivity instance) {
      Preconditions.checkNotNull(instance);
      return new OrderLogSubcomponentImpl(instance);
    }
  }

  private final class OrderLogSubcomponentImpl implements OrderLogActivitySubcomponent {
    private OrderLogSubcomponentImpl(OrderLogActivity activity) {
    }

    @Override
    public void inject(OrderLogActivity activity) {
      injectOrderLog(activity);
    }

    private OrderLogActivity injectOrderLog(OrderLogActivity instance) {
      OrderLogActivity_MembersInjector.injectService(instance, appUtilsProvider.get());
      return instance;
    }
  }

  private final class CorpManagerSubcomponentBuilder implements CorpMangerActivitySubcomponent.Factory {
    @Override
    public CorpMangerActivitySubcomponent newSubcomponent(CorpMangerActivity instance) {
      Preconditions.checkNotNull(instance);
      return new CorpManagerSubcomponentImpl(instance);
    }
  }

  private final class CorpManagerSubcomponentImpl implements CorpMangerActivitySubcomponent {
    private CorpManagerSubcomponentImpl(CorpMangerActivity activity) {
    }

    @Override
    public void inject(CorpMangerActivity activity) {
      injectCorpManager(activity);
    }

    /**
     * The repository, helper and session are drawn from three different sources: a factory method,
     * a shared provider and the app module.
     */
    private CorpMangerActivity injectCorpManager(CorpMangerActivity instance) {
      CorpMangerActivityMembersInjector.injectRepository(instance, createCommonFactory());
      CorpMangerActivityMembersInjector.injectHelper(instance, appUtilsProvider.get());
      CorpMangerActivityMembersInjector.injectSession(instance, SessionFactory.provideSession(appModule));
      return instance;
    }
  }

  private final class CurrencySettingSubcomponentBuilder implements CurrencySettingActivitySubcomponent.Factory {
    @Override
    public CurrencySettingActivitySubcomponent newSubcomponent(CurrencySettingActivity instance) {
      Preconditions.checkNotNull(instance);
      return new CurrencySettingSubcomponentImpl(instance);
    }
  }

  private final class CurrencySettingSubcomponentImpl implements CurrencySettingActivitySubcomponent {
    private CurrencySettingSubcomponentImpl(CurrencySettingActivity activity) {
    }

    @Override
    public void inject(CurrencySettingActivity activity) {
      injectCurrencySetting(activity);
    }

    /**
     * A single call sets this activity's members from createCommonFactory().
     */
    private CurrencySettingActivity injectCurrencySetting(CurrencySettingActivity instance) {
      CurrencySettingActivityMembersInjector.injectMembers(instance, createCommonFactory());
      return instance;
    }
  }

  private final class VoiceBroadcastSubcomponentBuilder implements VoiceBroadcastSubcomponent.Factory {
    @Override
    public VoiceBroadcastSubcomponent newSubcomponent(VoiceBroadcastActivity instance) {
      Preconditions.checkNotNull(instance);
      return new VoiceBroadcastSubcomponentImpl(instance);
    }
  }

  private final class VoiceBroadcastSubcomponentImpl implements VoiceBroadcastSubcomponent {
    private VoiceBroadcastSubcomponentImpl(VoiceBroadcastActivity activity) {
    }

    @Override
    public void inject(VoiceBroadcastActivity activity) {
      injectVoiceBroadcast(activity);
    }

    /**
     * The setting manager comes from appModule on each call, while the permission helper comes
     * from the shared appUtilsProvider.
     */
    private VoiceBroadcastActivity injectVoiceBroadcast(VoiceBroadcastActivity instance) {
      VoiceBroadcastActivity_MembersInjector.injectConfigRepository(instance, SettingManagerProvider.provideSettingManager(appModule));
      VoiceBroadcastActivity_MembersInjector.injectShopRepository(instance, createCommonFactory());
      VoiceBroadcastActivity_MembersInjector.injectPermissionHelper(instance, appUtilsProvider.get());
      return instance;
    }
  }

  private final class OrderPlacingSubcomponentBuilder implements OrderPlacingFragmentSubcomponent.Factory {
    @Override
    public OrderPlacingFragmentSubcomponent newSubcomponent(OrderPlacingFragment instance) {
      Preconditions.checkNotNull(instance);
      return new OrderPlacingSubcomponentImpl(instance);
    }
  }

  private final class OrderPlacingSubcomponentImpl implements OrderPlacingFragmentSubcomponent {
    private OrderPlacingSubcomponentImpl(OrderPlacingFragment fragment) {
    }

    @Override
    public void inject(OrderPlacingFragment fragment) {
      injectOrderPlacing(fragment);
    }

    /**
     * Fragment members are set from the shared provider, the app module and createCommonFactory(),
     * in that order.
     */
    private OrderPlacingFragment injectOrderPlacing(OrderPlacingFragment instance) {
      OrderPlacingFragmentMembersInjector.injectModuleChecker(instance, appUtilsProvider.get());
      OrderPlacingFragmentMembersInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(appModule));
      OrderPlacingFragmentMembersInjector.injectCorporationManager(instance, createCommonFactory());
      return instance;
    }
  }

  private final class PrintSettingSubcomponentBuilder implements PrintSettingActivitySubcomponent.Factory {
    @Override
    public PrintSettingActivitySubcomponent newSubcomponent(PrintSettingActivity instance) {
      Preconditions.checkNotNull(instance);
      return new PrintSettingSubcomponentImpl(instance);
    }
  }

  private final class PrintSettingSubcomponentImpl implements PrintSettingActivitySubcomponent {
    private PrintSettingSubcomponentImpl(PrintSettingActivity activity) {
    }

    @Override
    public void inject(PrintSettingActivity activity) {
      injectPrintSetting(activity);
    }

    /**
     * Four members are set. createFundStore() and createCommonFactory() each run once for this
     * activity.
     */
    private PrintSettingActivity injectPrintSetting(PrintSettingActivity instance) {
      PrintSettingActivityInjector.injectPrintManager(instance, createFundStore());
      PrintSettingActivityInjector.injectMessageHelper(instance, appUtilsProvider.get());
      PrintSettingActivityInjector.injectPrintHelper(instance, createCommonFactory());
      PrintSettingActivityInjector.injectPrinterService(instance, SessionFactory.provideSession(appModule));
      return instance;
    }
  }

  private final class CloudSettingSubcomponentBuilder implements CloudSettingSubcomponent.Factory {
    @Override
    public CloudSettingSubcomponent newSubcomponent(CloudSettingActivity instance) {
      Preconditions.checkNotNull(instance);
      return new CloudSettingSubcomponentImpl(instance);
    }
  }

  private final class CloudSettingSubcomponentImpl implements CloudSettingSubcomponent {
    private CloudSettingSubcomponentImpl(CloudSettingActivity activity) {
    }

    @Override
    public void inject(CloudSettingActivity activity) {
      injectCloudSetting(activity);
    }

    /**
     * Shop settings, cloud products, local config and resource helper each come from a separate
     * source call made during this injection.
     */
    private CloudSettingActivity injectCloudSetting(CloudSettingActivity instance) {
      CloudSettingActivityMembersInjector.injectShopSettingManager(instance, createCommonFactory());
      CloudSettingActivityMembersInjector.injectCloudProductManager(instance, SessionFactory.provideSession(appModule));
      CloudSettingActivityMembersInjector.injectLocalConfigManager(instance, createFundStore());
      CloudSettingActivityMembersInjector.injectResourceHelper(instance, appUtilsProvider.get());
      return instance;
    }
  }

  private final class SaleSettingSubcomponentBuilder implements SaleSettingSubcomponent.Factory {
    @Override
    public SaleSettingSubcomponent newSubcomponent(SaleSettingActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SaleSettingSubcomponentImpl(instance);
    }
  }

  private final class SaleSettingSubcomponentImpl implements SaleSettingSubcomponent {
    private SaleSettingSubcomponentImpl(SaleSettingActivity activity) {
    }

    @Override
    public void inject(SaleSettingActivity activity) {
      injectSaleSetting(activity);
    }

    /**
     * The corporation manager is created per injection, while the module checker comes from the
     * shared provider.
     */
    private SaleSettingActivity injectSaleSetting(SaleSettingActivity instance) {
      SaleSettingActivity_MembersInjector.injectCorporationManager(instance, createCommonFactory());
      SaleSettingActivity_MembersInjector.injectModuleChecker(instance, appUtilsProvider.get());
      return instance;
    }
  }

  private final class WarehouseSettingSubcomponentImpl implements WarehouseSettingActivitySubcomponent {
    private WarehouseSettingActivity injectWarehouseSetting(WarehouseSettingActivity instance) {
      WarehouseSettingActivityMembersInjector.injectPresenter(instance, createWarehouseSettingPresenter());
      WarehouseSettingActivityMembersInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(appModule));
      WarehouseSettingActivityMembersInjector.injectActivityHelper(instance, appUtilsProvider.get());
      return instance;
    }

    private WarehouseSettingPresenter injectWarehouseSettingPresenter(WarehouseSettingPresenter instance) {
      WarehouseSettingPresenterMembersInjector.injectDataManager(instance, DataManagerProvider.provideDataManager(appModule));
      return instance;
    }
  }
}
