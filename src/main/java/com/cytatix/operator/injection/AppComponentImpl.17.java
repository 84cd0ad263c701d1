package com.cytatix.operator.injection;

import com.cytatix.operator.biz.WarehouseActivity;
import com.cytatix.operator.biz.WarehouseActivity_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialog;
import com.cytatix.operator.injection2.AppModule;
import com.cytatix.operator.injection2.BaseBizActivitySubcomponent;
import com.cytatix.operator.injection2.DataManagerProvider_ProvideDataManagerFactory;
import com.cytatix.operator.injection2.OfflineDataModule;
import com.cytatix.operator.injection2.RequestModule;
import com.cytatix.operator.injection2.ServiceModule;
import com.cytatix.operator.injection2.SessionFactory_ProvideSessionFactory;
import com.cytatix.operator.injection2.SplashSubcomponent;
import com.cytatix.operator.injection2.StockShoppingCartFragmentSubcomponent;
import com.cytatix.operator.injection2.TransferOrderDetailSubcomponent;
import com.cytatix.operator.injection2.TransferOrderListFragmentSubcomponent;
import com.cytatix.operator.injection2.TransferShoppingCartFragmentSubcomponent;
import com.cytatix.operator.injection2.WarehouseActivitySubcomponent;

import javax.inject.Provider;

public final class AppComponentImpl implements AppComponent {
  private final AppModule appModule;

  private final ServiceModule networkModule;

  private final RequestModule networkModule2;

  private final OfflineDataModule dataModule;

  private Provider<SplashSubcomponent.Factory> activityBuilderProvider;

  private Provider<BaseBizActivitySubcomponent.Factory> adapterBuilderProvider;

  private Provider<TransferOrderDetailSubcomponent.Factory> activitySubcomponentBuilderProvider;

  private Provider<WarehouseDialog> warehouseDialogProvider;

  /**
   * Non-static inner class so it can reach the outer component's modules, create methods and
   * providers through AppComponentImpl.this.
   */
  private final class WarehouseActivitySubcomponentBuilder implements WarehouseActivitySubcomponent {
    private Provider<StockShoppingCartFragmentSubcomponent.Factory> dialogSubcomponentBuilderProvider;

    private Provider<TransferShoppingCartFragmentSubcomponent.Factory> transferShoppingCartFragmentSubcomponentFactoryProvider;

    private Provider<TransferOrderListFragmentSubcomponent.Factory> transferOrderListFragmentSubcomponentFactoryProvider;

    /**
     * The three provider fields are non-final and set only here, so this must run before any of
     * them is read.
     */
    private void initialize(WarehouseActivity activity) {
      // Each get() builds a new factory and nothing is cached, so every request for a fragment
      // subcomponent gets its own builder instance.
      this.dialogSubcomponentBuilderProvider = new Provider<StockShoppingCartFragmentSubcomponent.Factory>(){
        @Override
        public StockShoppingCartFragmentSubcomponent.Factory get() {
          return new StockShoppingCartFragmentSubcomponentBuilder();
        }
      };
      this.transferShoppingCartFragmentSubcomponentFactoryProvider = new Provider<TransferShoppingCartFragmentSubcomponent.Factory>(){
        @Override
        public TransferShoppingCartFragmentSubcomponent.Factory get() {
          return new TransferShoppingCartFragmentSubcomponentBuilder();
        }
      };
      this.transferOrderListFragmentSubcomponentFactoryProvider = new Provider<TransferOrderListFragmentSubcomponent.Factory>(){
        @Override
        public TransferOrderListFragmentSubcomponent.Factory get() {
          return new TransferOrderListFragmentSubcomponentBuilder();
        }
      };
    }

    // Fills the activity's injected members.
    private WarehouseActivity injectWarehouseActivity(WarehouseActivity instance) {
      WarehouseActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
      WarehouseActivity_MembersInjector.injectShoppingCartManager(instance, AppComponentImpl.this.createPayStore());
      // The data manager and, below, the session come straight from appModule through static
      // factory calls with no provider in between, so nothing in this class scopes them.
      WarehouseActivity_MembersInjector.injectShopManager(instance, DataManagerProvider_ProvideDataManagerFactory.provideDataManager(AppComponentImpl.this.appModule));
      WarehouseActivity_MembersInjector.injectUserManager(instance, AppComponentImpl.this.createCommonFactory());
      WarehouseActivity_MembersInjector.injectTransferManager(instance, SessionFactory_ProvideSessionFactory.provideSession(AppComponentImpl.this.appModule));
      // The dialog comes from the component-level provider, which is resolved at injection time.
      WarehouseActivity_MembersInjector.injectWarehouseDialog(instance, AppComponentImpl.this.warehouseDialogProvider.get());
      // Returns the same instance it was given.
      return instance;
    }
  }
}
