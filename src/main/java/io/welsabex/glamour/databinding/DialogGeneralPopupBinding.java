/*
 * Binds dialog_general_popup to a GeneralPopUpViewModel with no observed fields. The views are
 * found by id, and the click listeners are set once in the constructor, each reading mViewModel
 * when clicked. setViewModel and invalidateAll raise the volatile flag and request a rebind, and
 * executeBindings copies the view model's dialog into the views. bind() wraps an already inflated
 * view using the default component.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.general_popup.GeneralPopUpViewModel;
import io.welsabex.glamour.feature.general_popup.data.GeneralDialog;

/**
 * Binds dialog_general_popup to a GeneralPopUpViewModel: the dialog's image, texts and buttons;
 * the first button reports the dialog's action, the second and the close button close it.
 */
public class DialogGeneralPopupBinding extends ViewDataBinding {
  public final ImageButton closeButton;
  public final ImageView image;
  public final TextView headerText;
  public final TextView mainText;
  public final Button firstButton;
  public final Button secondButton;

  protected GeneralPopUpViewModel mViewModel;

  private volatile boolean mDirty;

  protected DialogGeneralPopupBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    closeButton = root.findViewById(R.id.close);
    image = root.findViewById(R.id.header);
    headerText = root.findViewById(R.id.title);
    mainText = root.findViewById(R.id.intro);
    firstButton = root.findViewById(R.id.firstButton);
    secondButton = root.findViewById(R.id.secondButton);
    firstButton.setOnClickListener(v -> {
      if (mViewModel != null) {
        // The first button always reports true together with the current dialog's type, so
        // getDialog() must return a dialog by the time it is clicked.
        mViewModel.onDialogButtonClicked(mViewModel.getDialog().getDialogType(), true);
      }
    });
    View.OnClickListener close = v -> {
      if (mViewModel != null) {
        mViewModel.onCloseClicked();
      }
    };
    secondButton.setOnClickListener(close);
    closeButton.setOnClickListener(close);
  }

  public static DialogGeneralPopupBinding bind(View view) {
    return new DialogGeneralPopupBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  public GeneralPopUpViewModel getViewModel() { return mViewModel; }

  public void setViewModel(GeneralPopUpViewModel viewModel) {
    mViewModel = viewModel;
    mDirty = true;
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId != 32) {
      return false;
    }
    setViewModel((GeneralPopUpViewModel) variable);
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
    mDirty = true;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return mDirty;
  }

  @Override
  protected void executeBindings() {
    // The flag is cleared before the null check, so a pass without a dialog still ends the pending
    // state.
    mDirty = false;
    GeneralDialog dialog = mViewModel == null ? null : mViewModel.getDialog();
    if (dialog == null) {
      // With no view model or no dialog, the views keep whatever was bound last.
      return;
    }
    // The resource is set only when an image is present, and the next line hides the view
    // otherwise. For example, a dialog with a null image shows only the texts and buttons.
    if (dialog.getImage() != null) {
      image.setImageResource(dialog.getImage());
    }
    image.setVisibility(dialog.getImage() != null ? View.VISIBLE : View.GONE);
    headerText.setText(dialog.getHeaderText());
    mainText.setText(dialog.getMainText());
    firstButton.setText(dialog.getFirstButtonText());
    secondButton.setText(dialog.getSecondButtonText());
    // An empty second-button text hides that button and leaves a one-button dialog. The text is
    // still set first.
    secondButton.setVisibility(dialog.getSecondButtonText().isEmpty() ? View.GONE : View.VISIBLE);
    // getHasCloseButton() is checked on every pass, so each dialog decides whether the close
    // button shows.
    closeButton.setVisibility(dialog.getHasCloseButton() ? View.VISIBLE : View.GONE);
  }
}
