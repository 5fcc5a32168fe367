package app.viewmodel.di;

import d.p.v_2;

import java.util.Map;

import javax.inject.Provider;

import i.d.d_2;

public final class ViewModelFactoryProvider implements d_2<ViewModelFactory> {
  public final Provider<Map<Class<? extends v_2>, Provider<v_2>>> providersProvider;

  public ViewModelFactoryProvider(Provider<Map<Class<? extends v_2>, Provider<v_2>>> providersProvider) {
    this.providersProvider = providersProvider;
  }

  @Override
  public ViewModelFactory get() {
    // Reads the map from providersProvider on each get, so every call builds a new factory.
    return new ViewModelFactory(providersProvider.get());
  }

  public static ViewModelFactoryProvider create(Provider<Map<Class<? extends v_2>, Provider<v_2>>> providersProvider) {
    return new ViewModelFactoryProvider(providersProvider);
  }
}
