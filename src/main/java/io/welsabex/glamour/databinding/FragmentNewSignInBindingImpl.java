/*
 * Binds the sign-in layout: it maps the inflated views, wires eight click listeners to
 * SignInViewModel actions, and shows or hides parts of the screen from two LiveData of the view
 * model, the success message and the text state. Changes reach the UI through a dirty bit mask.
 * setViewModel, invalidateAll and LiveData callbacks in onFieldChange each set a bit and request a
 * rebind, and executeBindings later reads and clears the mask and updates only the views whose
 * inputs changed. The included connection layout is bound as a child, with lifecycle owner,
 * invalidation, pending checks and execution forwarded to it.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.lanvevio.android.R;
import io.welsabex.glamour.feature.new_sign_in.SignInViewModel;
import io.welsabex.glamour.feature.shared.TextState;
import io.welsabex.glamour.feature.shared.ui.ViewBindingAdaptersKt;
import io.welsabex.glamour.generated.callback.ClickListener;
import io.welsabex.glamour.legacy.widgets.InsetLayout;
import io.welsabex.glamour.widgets.ViewExtensionsKt;

public class FragmentNewSignInBindingImpl extends FragmentNewSignInBinding implements ClickListener.ClickHandler {
  /**
   * Sixteen view slots; slot 0, the root, contains the layout_all_connection_opaque include, which
   * mapBindings places in slot 10.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);

  static {
    sIncludes.setIncludes(0, new String[] {"layout_all_connection_opaque"}, new int[] {10}, new int[] {R.layout.layout_all_connection_opaque});
  }

  private static final SparseIntArray sViewsWithIds;

  static {
    // Views found by id rather than by binding tag, each with its slot, 11 to 15, after the tagged
    // slots 0 to 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 11);
    sViewsWithIds.put(de.lanvevio.android.R.id.title, 12);
    sViewsWithIds.put(R.id.title2, 13);
    sViewsWithIds.put(de.lanvevio.android.R.id.message, 14);
    sViewsWithIds.put(R.id.terms2, 15);
  }

  // views
  @NonNull
  private final InsetLayout insetLayout;

  @NonNull
  private final ConnectionLayoutBinding actionButtons;

  @NonNull
  private final ConstraintLayout constraintRoot;

  @Nullable
  private final TextView hintText;

  @Nullable
  private final View.OnClickListener loginClickListener;

  @Nullable
  private final View.OnClickListener termsClickListener;

  @Nullable
  private final View.OnClickListener navigationClickListener;

  @Nullable
  private final View.OnClickListener connectionClickListener;

  @Nullable
  private final View.OnClickListener helpClickListener;

  @Nullable
  private final View.OnClickListener registerClickListener;

  @Nullable
  private final View.OnClickListener connectionCloseListener;

  @Nullable
  private final View.OnClickListener closeClickListener;

  /**
   * Bits: 0x1 means the success-message LiveData changed, 0x2 the state LiveData changed, 0x4 the
   * view model was replaced, 0x8 a full invalidation. The initial -1 is overwritten with 0x8 by
   * the constructor's invalidateAll.
   */
  private long dirtyFlags = -1L;

  public FragmentNewSignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree once and returns the 16-slot array that the private
    // constructor casts from.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private FragmentNewSignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 is the number of observed local fields, one for each LiveData registered in
    // executeBindings under ids 0 and 1. Each view argument is cast from its slot, so slot order
    // must match the layout; for example, emailText gets slot 14, the view with id message.
    super(bindingComponent, root, 2
        , (android.widget.Button) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[2]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[8]
        , (androidx.appcompat.widget.Toolbar) bindings[6]
        , (com.google.android.material.button.MaterialButton) bindings[9]
        , (android.widget.TextView) bindings[15]
        , (android.widget.ImageButton) bindings[4]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (androidx.appcompat.widget.Toolbar) bindings[11]
        );
    // Clears the tag each view carried for mapBindings, which is no longer needed once the view is
    // held in a field.
    this.registerButton.setTag(null);
    this.loginButton.setTag(null);
    this.helpButton.setTag(null);
    this.insetLayout = (io.welsabex.glamour.legacy.widgets.InsetLayout) bindings[0];
    this.insetLayout.setTag(null);
    this.actionButtons = (io.welsabex.glamour.databinding.ConnectionLayoutBinding) bindings[10];
    // Registers the included binding as a child of this one.
    setContainedBinding(this.actionButtons);
    this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
    this.constraintRoot.setTag(null);
    this.hintText = (android.widget.TextView) bindings[7];
    this.hintText.setTag(null);
    this.errorText.setTag(null);
    this.toolbar.setTag(null);
    this.termsButton.setTag(null);
    this.closeButton.setTag(null);
    setRootTag(root);
    // Each ClickListener carries a fixed id that onViewClick switches on, so these numbers must
    // stay in step with the cases there; for example, id 2 on loginButton leads to
    // onFacebookClick.
    this.loginClickListener = new ClickListener(this, 2);
    this.termsClickListener = new ClickListener(this, 8);
    this.navigationClickListener = new ClickListener(this, 7);
    this.connectionClickListener = new ClickListener(this, 5);
    this.helpClickListener = new ClickListener(this, 3);
    this.registerClickListener = new ClickListener(this, 1);
    this.connectionCloseListener = new ClickListener(this, 6);
    this.closeClickListener = new ClickListener(this, 4);
    // Sets the mask to 0x8, so the first executeBindings attaches the listeners and evaluates
    // every branch.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending if this binding has dirty bits or the included binding still has work; the flag is
    // read under the same lock used for every write to it.
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (this.actionButtons.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Assigns rather than ORs, because 0x8 alone passes every mask that executeBindings tests
        // (0xf, 0xd, 0xe, 0x8), which makes any earlier bits redundant.
        dirtyFlags = 0x8L;
    }
    // The child is invalidated too, since its bindings are executed through executeBindingsOn
    // during this binding's pass.
    this.actionButtons.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the success-message LiveData and 1 the state LiveData, matching the ids
    // passed to updateLiveDataRegistration; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onSignInStateChanged((androidx.lifecycle.MutableLiveData<io.welsabex.glamour.feature.auth.signin.vm.SignInViewModel.Message2>) object, fieldId);
      case 1 :
        return onStateChanged((androidx.lifecycle.MutableLiveData<io.welsabex.glamour.feature.shared.TextState>) object, fieldId);
    }
    return false;
  }
  private boolean onSignInStateChanged(androidx.lifecycle.MutableLiveData<io.welsabex.glamour.feature.auth.signin.vm.SignInViewModel.Message2> SignInState, int fieldId) {
    // Only fieldId 0, the LiveData value itself, marks bit 0x1; returning true tells the base
    // class that a rebind is needed.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onStateChanged(androidx.lifecycle.MutableLiveData<io.welsabex.glamour.feature.shared.TextState> State, int fieldId) {
    // Same as above for the state LiveData, marking bit 0x2.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Forwarded so the included binding observes its LiveData under the same lifecycle owner.
    super.setLifecycleOwner(lifecycleOwner);
    this.actionButtons.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 32 is the variable id for viewModel; any other id returns false so the caller knows it was
    // not set here.
    if (32 == variableId) {
      setViewModel((io.welsabex.glamour.feature.new_sign_in.SignInViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable io.welsabex.glamour.feature.new_sign_in.SignInViewModel ViewModel) {
    // Stores the model first, then marks bit 0x4, so the next pass re-reads both LiveData from the
    // new model and moves the registrations to them.
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    // Notifies observers of property 32 before scheduling the rebind.
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  public final void onViewClick(int viewId, View callbackArg_0) {
    // Dispatches on the id given to each ClickListener in the constructor: 1 register, 2 login, 3
    // help, 4 close button, 5 and 6 the included layout's click and close, 7 toolbar navigation, 8
    // terms button. When no view model is set, the click does nothing.
    switch(viewId) {
      case 1: {
        // localize variables for thread safety
        io.welsabex.glamour.feature.new_sign_in.SignInViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.navigateToRegister();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        io.welsabex.glamour.feature.new_sign_in.SignInViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onFacebookClick();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        io.welsabex.glamour.feature.new_sign_in.SignInViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onGoogleClick();
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        io.welsabex.glamour.feature.new_sign_in.SignInViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.navigateToSignUp();
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        io.welsabex.glamour.feature.new_sign_in.SignInViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onBackPressed();
        }
        break;
      }
      case 6: {
        // localize variables for thread safety
        io.welsabex.glamour.feature.new_sign_in.SignInViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onSignInDismissed();
        }
        break;
      }
      case 7: {
        // localize variables for thread safety
        io.welsabex.glamour.feature.new_sign_in.SignInViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.navigateUp();
        }
        break;
      }
      case 8: {
        // localize variables for thread safety
        io.welsabex.glamour.feature.new_sign_in.SignInViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.navigateUp();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    // Snapshots and clears the mask under the lock, so a change arriving during this pass sets
    // fresh bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    boolean stateHidden = false;
    boolean contentVisible = false;
    boolean termsVisible = false;
    java.lang.Integer successMessageTitle = null;
    java.lang.String successMessageMessage = null;
    boolean sIGNINState = false;
    SignInViewModel viewModel = this.mViewModel;
    TextState sTATE = null;
    androidx.lifecycle.LiveData<io.welsabex.glamour.feature.auth.signin.vm.SignInViewModel.Message2> sIGNINStateLiveData = null;
    io.welsabex.glamour.feature.auth.signin.vm.SignInViewModel.Message2 sIGNINStateGetValue = null;
    androidx.lifecycle.LiveData<io.welsabex.glamour.feature.shared.TextState> sTATELiveData = null;

    // 0xf is the union of all bits. The inner masks 0xd (success message, model, invalidate) and
    // 0xe (state, model, invalidate) choose which LiveData to re-read.
    if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xdL) != 0) {

                      if (viewModel != null) {
                        // read viewModel.successMessage
                        sIGNINStateLiveData = viewModel.getSuccessMessage();
                      }
                    // Called even with a null LiveData so that a previous registration is dropped;
                    // later value changes then arrive in onFieldChange as local field 0.
                    updateLiveDataRegistration(0, sIGNINStateLiveData);


                    if (sIGNINStateLiveData != null) {
                        // read successMessage.value
                        sIGNINStateGetValue = sIGNINStateLiveData.getValue();
                    }


                    // A null message leaves termsVisible false and the title and message null, so
                    // false goes to setVisibleOrGone for the terms button and constraint root, and
                    // null goes to both text adapters.
                    if (sIGNINStateGetValue != null) {
                        // read successMessage.value.isButtonVisible()
                        termsVisible = sIGNINStateGetValue.isButtonVisible();
                        // read successMessage.value.message
                        successMessageMessage = sIGNINStateGetValue.getMessage();
                        // read successMessage.value.title
                        successMessageTitle = sIGNINStateGetValue.getTitle();
                    }


                    // sIGNINState is only whether a message is present, and it drives the
                    // constraint root's visibility.
                    if(sIGNINStateGetValue != null) { sIGNINState = true; }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.state
                        sTATELiveData = viewModel.getState();
                    }
                updateLiveDataRegistration(1, sTATELiveData);

                if (sTATELiveData != null) {
                    sTATE = sTATELiveData.getValue();
                }
                // A null state keeps stateHidden false, so contentVisible comes out true. For
                // example, a state LiveData with no value yet still shows the included layout,
                // while isHidden() returning true makes contentVisible false.
                if (sTATE != null) {

                    // read state.isHidden
                    boolean stateIsHidden = sTATE.isHidden();
                    stateHidden = stateIsHidden;
                }
                // read !state.isHidden
                boolean sTATEStateisHiddenNot = !stateHidden;
                contentVisible = sTATEStateisHiddenNot;
            }
        }


    // Listeners are attached only on a full invalidation, because each ClickListener reads
    // mViewModel when clicked and a new model therefore needs no rewiring.
    if ((dirtyFlags & 0x8L) != 0) {
      this.registerButton.setOnClickListener(registerClickListener);
      this.loginButton.setOnClickListener(loginClickListener);
      this.helpButton.setOnClickListener(helpClickListener);
      this.actionButtons.setClickListener(connectionClickListener);
      this.actionButtons.setCloseListener(connectionCloseListener);
      this.toolbar.setNavigationOnClickListener(navigationClickListener);
      this.termsButton.setOnClickListener(termsClickListener);
      this.closeButton.setOnClickListener(closeClickListener);
    }
        // Passes the state itself to the included binding as well as toggling that binding's root.
        if ((dirtyFlags & 0xeL) != 0) {
          ViewExtensionsKt.setVisibleOrGone(this.actionButtons.getRoot(), contentVisible);
          this.actionButtons.setViewModel(sTATE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
          ViewExtensionsKt.setVisibleOrGone(this.constraintRoot, sIGNINState);
          ViewBindingAdaptersKt.setTextResId(this.hintText, successMessageTitle);
          ViewBindingAdaptersKt.setHtmlText(this.errorText, successMessageMessage);
          ViewExtensionsKt.setVisibleOrGone(this.termsButton, termsVisible);
        }
    // Runs the included binding's pending bindings within this pass, after its variable has been
    // set above.
    executeBindingsOn(this.actionButtons);
  }
}
