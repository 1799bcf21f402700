package io.welsabex.glamour;

/**
 * Binding variable ids, as the mapper's BindingKeys number them. The settings link binding takes
 * its item under id 33 ("vm").
 */
public class BR {
  public static final int _all = 0;

  public static final int item = 18;

  public static final int viewModel = 32;

  public static final int settingsViewModel = 33;
}
