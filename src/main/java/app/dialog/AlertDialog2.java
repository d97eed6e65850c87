/*
 * Builds an alert dialog's view tree from the state held in its AlertController. The constructor
 * resolves a theme and creates the controller. onCreate reads the controller's fields once and
 * fills in or hides the message, list, up to three buttons, and either a custom view or a title
 * with icon. It then picks spacers, a divider, list padding and scroll indicators from which parts
 * ended up visible. Key events reach the scroll view before the dialog, and setTitle updates the
 * title view directly once it exists.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;

import app.viewcompat.ScrollIndicatorSupport;
import app.viewcompat.ViewHelper;

import com.telrorix.app.jobs.R;

import java.util.WeakHashMap;

public class AlertDialog2 extends BaseDialog implements DialogInterface {
  /**
   * Its content fields are read in onCreate, so they must be set before the dialog is first
   * created; onCreate also stores the views it finds here.
   */
  public final AlertController controller;

  public AlertDialog2(Context context, int themeResId) {
    // The theme is resolved before super so the dialog's context carries it, and the controller
    // then receives that themed context from getContext().
    super(context, resolveTheme(context, themeResId));
    controller = new AlertController(getContext(), this, getWindow());
  }

  public static int resolveTheme(Context context, int resId) {
    // An id whose top byte is nonzero is returned unchanged, e.g. 0x7f0f0123 has top byte 0x7f; 0,
    // or any value below 0x01000000, falls back to the resource id that the theme's
    // alertDialogTheme attribute resolves to.
    if (((resId >>> 24) & 0xff) >= 1) {
      return resId;
    }
    TypedValue outValue = new TypedValue();
    context.getTheme().resolveAttribute(R.attr.alertDialogTheme, outValue, true);
    return outValue.resourceId;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set first, because every lookup below searches the views it inflates.
    controller.dialog.setContentView(controller.layout);
    Window window = controller.window;
    View parentPanel = window.findViewById(R.id.parentPanel);
    View topPanel = parentPanel.findViewById(R.id.topPanel);
    View contentPanel = parentPanel.findViewById(R.id.contentPanel);
    View buttonPanel = parentPanel.findViewById(R.id.buttonPanel);
    ViewGroup customPanel = parentPanel.findViewById(R.id.customPanel);
    // Passing FLAG_ALT_FOCUSABLE_IM as both value and mask sets only that flag and leaves the
    // window's other flags as they were.
    window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    customPanel.setVisibility(View.GONE);
    View customTopPanel = customPanel.findViewById(R.id.topPanel);
    View customContentPanel = customPanel.findViewById(R.id.contentPanel);
    View customButtonPanel = customPanel.findViewById(R.id.buttonPanel);
    // From here on the merged groups are used in place of the plain panels, and the button panel
    // variable is overwritten with its merged result.
    ViewGroup topPanelGroup = AlertController.merge(customTopPanel, topPanel);
    ViewGroup contentPanelGroup = AlertController.merge(customContentPanel, contentPanel);
    buttonPanel = AlertController.merge(customButtonPanel, buttonPanel);
    controller.scrollView = window.findViewById(R.id.scrollView);
    // Focus and nested scrolling are turned off on the scroll view; key scrolling still reaches it
    // through onKeyDown and onKeyUp.
    controller.scrollView.setFocusable(false);
    controller.scrollView.setNestedScrollingEnabled(false);
    controller.messageView = (TextView) contentPanelGroup.findViewById(android.R.id.message);
    TextView messageView = controller.messageView;
    if (messageView != null) {
      CharSequence message = controller.message;
      if (message != null) {
        messageView.setText(message);
      } else {
        messageView.setVisibility(View.GONE);
        controller.scrollView.removeView(controller.messageView);
        if (controller.listView != null) {
          ViewGroup scrollParent = (ViewGroup) controller.scrollView.getParent();
          int childIndex = scrollParent.indexOfChild(controller.scrollView);
          scrollParent.removeViewAt(childIndex);
          scrollParent.addView(controller.listView, childIndex,
                               new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                          ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
          contentPanelGroup.setVisibility(View.GONE);
        }
      }
    }

    // Each of the three buttons gets the shared click handler and is shown only when it has
    // non-empty text or an icon; the hasButton flags record this for centering and for hiding the
    // button panel.
    Button b = buttonPanel.findViewById(android.R.id.button1);
    controller.positiveButton = b;
    b.setOnClickListener(controller.buttonHandler);
    boolean hasButton1;
    int iconSize = controller.iconSize;
    if (TextUtils.isEmpty(controller.positiveText) && controller.positiveIcon == null) {
      controller.positiveButton.setVisibility(View.GONE);
      hasButton1 = false;
    } else {
      controller.positiveButton.setText(controller.positiveText);

      if (controller.positiveIcon != null) {
        // The icon gets square bounds of iconSize by iconSize, which setCompoundDrawables needs,
        // and sits left of the text.
        controller.positiveIcon.setBounds(/* left= */ 0, /* top= */ 0, /* right= */ iconSize,
                                          /* bottom= */
                                          iconSize);
        controller.positiveButton.setCompoundDrawables(controller.positiveIcon, null, null, null);
      }
      controller.positiveButton.setVisibility(View.VISIBLE);
      hasButton1 = true;
    }
    boolean hasButton2;
    Button b2 = buttonPanel.findViewById(android.R.id.button2);
    controller.negativeButton = b2;
    b2.setOnClickListener(controller.buttonHandler);
    if (TextUtils.isEmpty(controller.negativeText) && controller.negativeIcon == null) {
      controller.negativeButton.setVisibility(View.GONE);
      hasButton2 = false;
    } else {
      controller.negativeButton.setText(controller.negativeText);

      if (controller.negativeIcon != null) {
        controller.negativeIcon.setBounds(/* left= */ 0, /* top= */ 0, /* right= */ iconSize,
                                          /* bottom= */
                                          iconSize);
        controller.negativeButton.setCompoundDrawables(controller.negativeIcon, null, null, null);
      }
      controller.negativeButton.setVisibility(View.VISIBLE);
      hasButton2 = true;
    }
    boolean hasButton3;
    Button b3 = buttonPanel.findViewById(android.R.id.button3);
    controller.neutralButton = b3;
    b3.setOnClickListener(controller.buttonHandler);
    if (TextUtils.isEmpty(controller.neutralText) && controller.neutralIcon == null) {
      controller.neutralButton.setVisibility(View.GONE);
      hasButton3 = false;
    } else {
      controller.neutralButton.setText(controller.neutralText);
      if (controller.neutralIcon != null) {
        controller.neutralIcon.setBounds(/* left= */ 0, /* top= */ 0, /* right= */ iconSize,
                                         /* bottom= */
                                         iconSize);
        controller.neutralButton.setCompoundDrawables(controller.neutralIcon, null, null, null);
      }
      controller.neutralButton.setVisibility(View.VISIBLE);
      hasButton3 = true;
    }
    TypedValue value = new TypedValue();
    Context context = controller.context;
    // A nonzero alertDialogCenterButtons value in the theme turns centering on.
    context.getTheme().resolveAttribute(R.attr.alertDialogCenterButtons, value, true);
    boolean dataValue = value.data != 0;

    if (dataValue) {
      // Only a button that is shown on its own gets centered.
      View buttonToCenter;
      // Only a lone visible button is centered; with two or three visible, none is changed.
      if (hasButton1 && !hasButton2 && !hasButton3) {
        buttonToCenter = controller.positiveButton;
      } else if (!hasButton1 && hasButton2 && !hasButton3) {
        buttonToCenter = controller.negativeButton;
      } else if (!hasButton1 && !hasButton2 && hasButton3) {
        buttonToCenter = controller.neutralButton;
      } else {
        buttonToCenter = null;
      }

      if (buttonToCenter != null) {
        // The cast requires the button's parent to use LinearLayout parameters.
        LinearLayout.LayoutParams params =
            (LinearLayout.LayoutParams) buttonToCenter.getLayoutParams();
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.weight = 0.5f;
        buttonToCenter.setLayoutParams(params);
      }
    }

    // With no visible button the whole button panel is hidden, which later turns on the no-buttons
    // spacer and list padding.
    boolean hasButtons = hasButton1 || hasButton2 || hasButton3;
    if (!hasButtons) {
      buttonPanel.setVisibility(View.GONE);
    }

    // A custom view takes the title's place: it is inserted first in the top panel at full width
    // and wrap-content height, and the title template is hidden.
    if (controller.customView != null) {
      // Add the custom view to the top of the panel using layout params of the template dialog.
      ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
      topPanelGroup.addView(controller.customView, 0 /* index */, params);
      parentPanel = window.findViewById(R.id.title_template);
      parentPanel.setVisibility(View.GONE);
    } else {
      controller.iconView = window.findViewById(android.R.id.icon);
      boolean hasTextTitle = !TextUtils.isEmpty(controller.title);
      // The title shows only when it is non-empty and showTitle is set; iconId wins over
      // iconDrawable, and with neither the title takes the icon view's padding before the icon is
      // hidden.
      if (hasTextTitle && controller.showTitle) {
        controller.titleView = window.findViewById(R.id.alertTitle);
        controller.titleView.setText(controller.title);
        if (controller.iconId != 0) {
          controller.iconView.setImageResource(controller.iconId);
        } else if (controller.iconDrawable != null) {
          controller.iconView.setImageDrawable(controller.iconDrawable);
        } else {
          controller.titleView.setPadding(controller.iconView.getPaddingLeft(),
                                          controller.iconView.getPaddingTop(),
                                          controller.iconView.getPaddingRight(),
                                          controller.iconView.getPaddingBottom()
                                         );
          controller.iconView.setVisibility(View.GONE);
        }
      } else {
        // Hide the title template
        View titleTemplate = window.findViewById(R.id.title_template);
        // Without a title the top panel itself is hidden, so hasTopPanel below comes out false.
        titleTemplate.setVisibility(View.GONE);
        controller.iconView.setVisibility(View.GONE);
        topPanelGroup.setVisibility(View.GONE);
      }
    }

    // These visibilities, settled by the steps above, choose the spacers, divider, list padding
    // and scroll indicators that follow.
    boolean hasCustomPanel = customPanel.getVisibility() != View.GONE;
    boolean hasTopPanel = topPanelGroup != null
                          && topPanelGroup.getVisibility()
                          != View.GONE;
    boolean hasButtonPanel = buttonPanel.getVisibility()
                             != View.GONE;

    if (!hasButtonPanel) {
      // With no buttons a spacer is shown in the content panel instead.
      View textSpacer = contentPanelGroup.findViewById(R.id.textSpacerNoButtons);
      if (textSpacer != null) {
        textSpacer.setVisibility(View.VISIBLE);
      }
    }

    if (hasTopPanel) {
      // Only clip scrolling content to padding if we have a title.
      if (controller.scrollView != null) {
        // Content is clipped to padding only when a title is shown.
        controller.scrollView.setClipToPadding(true);
      }

      View divider = null;
      // The title divider appears only when a message or list sits below the title.
      if (controller.message != null || controller.listView != null) {
        divider = topPanelGroup.findViewById(R.id.titleDividerNoCustom);
      }

      if (divider != null) {
        divider.setVisibility(View.VISIBLE);
      }
    } else {
      View spacer = contentPanelGroup.findViewById(R.id.textSpacerNoTitle);
      if (spacer != null) {
        spacer.setVisibility(View.VISIBLE);
      }
    }

    AlertController$RecycleListView recycleListView = controller.listView;
    // The list's top padding switches to mPaddingTopNoTitle when there is no title, and its bottom
    // padding to mPaddingBottomNoButtons when there are no buttons; a list with both keeps its own
    // padding.
    if (recycleListView instanceof AlertController$RecycleListView) {
      // Use the list's own decor padding where the title or the buttons are missing.
      if (!hasButtonPanel || !hasTopPanel) {
        recycleListView.setPadding(recycleListView.getPaddingLeft(),
                                   hasTopPanel ? recycleListView.getPaddingTop()
                                               : recycleListView.mPaddingTopNoTitle,
                                   recycleListView.getPaddingRight(),
                                   hasButtonPanel ? recycleListView.getPaddingBottom()
                                                  : recycleListView.mPaddingBottomNoButtons);
      }
    }

    if (!hasCustomPanel) {
      ViewGroup content = controller.listView != null ? controller.listView : controller.scrollView;
      if (content != null) {
        // Indicators are requested only next to panels that exist. For example, a title without
        // buttons gives SCROLL_INDICATOR_TOP alone, and because the mask covers both edges, the
        // bottom indicator is cleared. The separate indicator views are then removed from the
        // content panel.
        int indicators = (hasTopPanel ? View.SCROLL_INDICATOR_TOP : 0)
                         | (hasButtonPanel ? View.SCROLL_INDICATOR_BOTTOM : 0);
        View indicatorUp = window.findViewById(R.id.scrollIndicatorUp);
        View indicatorDown = window.findViewById(R.id.scrollIndicatorDown);
        WeakHashMap weakMap = ViewHelper.animatorMap;
        ScrollIndicatorSupport.setScrollIndicators(content, indicators,
                                                   View.SCROLL_INDICATOR_TOP | View.SCROLL_INDICATOR_BOTTOM);
        if (indicatorUp != null) {
          contentPanelGroup.removeView(indicatorUp);
        }
        if (indicatorDown != null) {
          contentPanelGroup.removeView(indicatorDown);
        }
      }
    }

    AlertController$RecycleListView listView = controller.listView;
    if (listView != null && controller.listAdapter != null) {
      listView.setAdapter(controller.listAdapter);
      int checkedItem = controller.checkedItem;
      // A checkedItem of -1 or below marks nothing; for 2, item 2 is checked and scrolled into
      // view.
      if (checkedItem > -1) {
        listView.setItemChecked(checkedItem, true);
        listView.setSelection(checkedItem);
      }
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The scroll view gets the event first, so keys can scroll long content; only when it does not
    // consume the event, or there is no scroll view, does the dialog handle it.
    return controller.scrollView != null && controller.scrollView.executeKeyEvent(event)
           || super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    // Key-up events follow the same order as onKeyDown.
    return controller.scrollView != null && controller.scrollView.executeKeyEvent(event)
           || super.onKeyUp(keyCode, event);
  }

  /**
   * Sets the title to display in the dialog.
   *
   * @param title The new title to display in the dialog.
   */
  @Override
  public final void setTitle(CharSequence title) {
    // super.setTitle sets the window's title; the stored value is what onCreate shows, and a title
    // view that already exists is updated directly.
    super.setTitle(title);
    controller.title = title;
    if (controller.titleView != null) {
      controller.titleView.setText(title);
    }
  }

}
