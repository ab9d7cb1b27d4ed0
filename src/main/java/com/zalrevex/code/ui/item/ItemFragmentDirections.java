/*
 * Builds the navigation requests that lead away from the item screen, to a text edit screen, a
 * check edit screen and an account screen. Each static factory returns a fresh request object that
 * keeps its arguments in a private map. Optional setters fill that map and return the same object,
 * so calls can be chained. When navigation runs, getArguments turns the map into a Bundle with a
 * default for every argument never set, and getActionId names the action to follow. The two edit
 * requests carry the same title, item and count keys that the check edit screen's argument class
 * reads back.
 */
package com.zalrevex.code.ui.item;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.zalrevex.code.R;
import com.zalrevex.code.db.TItem;
import com.zalrevex.code.db.TTag;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories; the private constructor below keeps callers from creating an
 * instance.
 */
public class ItemFragmentDirections {
  private ItemFragmentDirections() {
  }

  /**
   * Returns a new request with an empty argument map on each call, so arguments set on one request
   * never carry into another.
   */
  @NonNull
  public static ActionItemFragmentToItemEditTextFragment actionItemFragmentToItemEditTextFragment()
  {
    return new ActionItemFragmentToItemEditTextFragment();
  }

  @NonNull
  public static ActionItemFragmentToItemEditChkFragment actionItemFragmentToItemEditChkFragment() {
    return new ActionItemFragmentToItemEditChkFragment();
  }

  /**
   * The account request carries an optional tag and item instead of a title and count, and both
   * default to null in the Bundle.
   */
  @NonNull
  public static ActionItemFragmentToNavAccount actionItemFragmentToNavAccount() {
    return new ActionItemFragmentToNavAccount();
  }

  /**
   * Request for the text edit screen; instances come only from the factory above, which can reach
   * the private constructor because it is in the enclosing class.
   */
  public static class ActionItemFragmentToItemEditTextFragment implements NavDirections {
    /**
     * Keyed by argument name; a key appears only once its setter has run, and getArguments and
     * equals both tell an absent key apart from a key set to null.
     */
    private final HashMap arguments = new HashMap();

    private ActionItemFragmentToItemEditTextFragment() {
    }

    /**
     * Rejects null at runtime, because the annotation alone does not stop a caller from passing
     * it; a second call replaces the earlier title.
     */
    @NonNull
    public ActionItemFragmentToItemEditTextFragment setLabTitle(@NonNull String labTitle) {
      if (labTitle == null) {
        throw new IllegalArgumentException("Argument \"labTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("labTitle", labTitle);
      return this;
    }

    /**
     * Null is stored as a real entry, so the key counts as set even when its value is null.
     */
    @NonNull
    public ActionItemFragmentToItemEditTextFragment setItemData(@Nullable TItem itemData) {
      this.arguments.put("itemData", itemData);
      return this;
    }

    @NonNull
    public ActionItemFragmentToItemEditTextFragment setCount(int count) {
      this.arguments.put("count", count);
      return this;
    }

    /**
     * Builds a new Bundle on each call, copying each set argument and writing a default for each
     * unset one, so the receiving screen always finds all three keys.
     */
    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("labTitle")) {
        __result.putString("labTitle", (String) arguments.get("labTitle"));
      }
      else {
        // The default title is the empty string.
        __result.putString("labTitle", "");
      }
      // The put method is chosen by the declared class TItem, not by the runtime object, so for a
      // given TItem the same branch runs every time unless the value is null.
      if (arguments.containsKey("itemData")) {
        TItem itemData = (TItem) arguments.get("itemData");
        // A null item always goes through putParcelable, whatever TItem implements, because
        // casting null to Parcelable succeeds.
        if (Parcelable.class.isAssignableFrom(TItem.class) || itemData == null) {
          __result.putParcelable("itemData", Parcelable.class.cast(itemData));
        }
        else if (Serializable.class.isAssignableFrom(TItem.class)) {
          __result.putSerializable("itemData", Serializable.class.cast(itemData));
        }
        else {
          // Reached only if TItem implements neither interface; the failure shows up when
          // navigation asks for the arguments, not when the setter is called.
          throw new UnsupportedOperationException(TItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      else {
        // An unset item is written as an explicit null entry, so the key is still present in the
        // Bundle.
        __result.putSerializable("itemData", null);
      }
      if (arguments.containsKey("count")) {
        __result.putInt("count", (int) arguments.get("count"));
      }
      else {
        __result.putInt("count", 0);
      }
      return __result;
    }

    /**
     * Returns the stored value with no default applied; defaults exist only in the Bundle that
     * getArguments builds.
     */
    @NonNull
    public String getLabTitle() {
      return (String) arguments.get("labTitle");
    }

    @Nullable
    public TItem getItemData() {
      return (TItem) arguments.get("itemData");
    }

    @SuppressWarnings("unchecked")
    public int getCount() {
      return (int) arguments.get("count");
    }

    /**
     * Two requests are equal only if each argument is set on both or on neither, the values match,
     * and the action ids match. So a request whose item was set to null differs from one whose
     * item was never set, even though getItemData returns null for both.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionItemFragmentToItemEditTextFragment that = (ActionItemFragmentToItemEditTextFragment) object;
      if (arguments.containsKey("labTitle") != that.arguments.containsKey("labTitle")) {
        return false;
      }
      if (getLabTitle() != null ? !getLabTitle().equals(that.getLabTitle()) : that.getLabTitle() != null) {
        return false;
      }
      if (arguments.containsKey("itemData") != that.arguments.containsKey("itemData")) {
        return false;
      }
      if (getItemData() != null ? !getItemData().equals(that.getItemData()) : that.getItemData() != null) {
        return false;
      }
      if (arguments.containsKey("count") != that.arguments.containsKey("count")) {
        return false;
      }
      if (getCount() != that.getCount()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds each value into 31 times the running total, using 0 for a null. With a null title, a
     * null item and count 2 the steps give 31, then 961, then 29793, and the last step adds the
     * action id to 29793 times 31.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLabTitle() != null ? getLabTitle().hashCode() : 0);
      result = 31 * result + (getItemData() != null ? getItemData().hashCode() : 0);
      result = 31 * result + getCount();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionItemFragmentToItemEditTextFragment(actionId=" + getActionId() + "){"
          + "labTitle=" + getLabTitle()
          + ", itemData=" + getItemData()
          + ", count=" + getCount()
          + "}";
    }

    /**
     * The navigation controller follows this action to reach the text edit screen.
     */
    @Override
    public int getActionId() {
      return R.id.action_itemFragment_to_itemEditTextFragment;
    }
  }

  /**
   * Same keys, defaults and put rules as the text edit request, with only the action id differing;
   * a change to an argument has to match both requests and the check screen's argument class that
   * reads these keys.
   */
  public static class ActionItemFragmentToItemEditChkFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionItemFragmentToItemEditChkFragment() {
    }

    @NonNull
    public ActionItemFragmentToItemEditChkFragment setLabTitle(@NonNull String labTitle) {
      if (labTitle == null) {
        throw new IllegalArgumentException("Argument \"labTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("labTitle", labTitle);
      return this;
    }

    @NonNull
    public ActionItemFragmentToItemEditChkFragment setItemData(@Nullable TItem itemData) {
      this.arguments.put("itemData", itemData);
      return this;
    }

    @NonNull
    public ActionItemFragmentToItemEditChkFragment setCount(int count) {
      this.arguments.put("count", count);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("labTitle")) {
        __result.putString("labTitle", (String) arguments.get("labTitle"));
      }
      else {
        __result.putString("labTitle", "");
      }
      if (arguments.containsKey("itemData")) {
        TItem itemData = (TItem) arguments.get("itemData");
        if (Parcelable.class.isAssignableFrom(TItem.class) || itemData == null) {
          __result.putParcelable("itemData", Parcelable.class.cast(itemData));
        }
        else if (Serializable.class.isAssignableFrom(TItem.class)) {
          __result.putSerializable("itemData", Serializable.class.cast(itemData));
        }
        else {
          throw new UnsupportedOperationException(TItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      else {
        __result.putSerializable("itemData", null);
      }
      if (arguments.containsKey("count")) {
        __result.putInt("count", (int) arguments.get("count"));
      }
      else {
        __result.putInt("count", 0);
      }
      return __result;
    }

    @NonNull
    public String getLabTitle() {
      return (String) arguments.get("labTitle");
    }

    @Nullable
    public TItem getItemData() {
      return (TItem) arguments.get("itemData");
    }

    @SuppressWarnings("unchecked")
    public int getCount() {
      return (int) arguments.get("count");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionItemFragmentToItemEditChkFragment that = (ActionItemFragmentToItemEditChkFragment) object;
      if (arguments.containsKey("labTitle") != that.arguments.containsKey("labTitle")) {
        return false;
      }
      if (getLabTitle() != null ? !getLabTitle().equals(that.getLabTitle()) : that.getLabTitle() != null) {
        return false;
      }
      if (arguments.containsKey("itemData") != that.arguments.containsKey("itemData")) {
        return false;
      }
      if (getItemData() != null ? !getItemData().equals(that.getItemData()) : that.getItemData() != null) {
        return false;
      }
      if (arguments.containsKey("count") != that.arguments.containsKey("count")) {
        return false;
      }
      if (getCount() != that.getCount()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLabTitle() != null ? getLabTitle().hashCode() : 0);
      result = 31 * result + (getItemData() != null ? getItemData().hashCode() : 0);
      result = 31 * result + getCount();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionItemFragmentToItemEditChkFragment(actionId=" + getActionId() + "){"
          + "labTitle=" + getLabTitle()
          + ", itemData=" + getItemData()
          + ", count=" + getCount()
          + "}";
    }

    /**
     * The only member whose result differs from the text edit request.
     */
    @Override
    public int getActionId() {
      return R.id.action_itemFragment_to_itemEditChkFragment;
    }
  }

  /**
   * Request for the account screen, created only through its factory method.
   */
  public static class ActionItemFragmentToNavAccount implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionItemFragmentToNavAccount() {
    }

    /**
     * Neither setter checks for null; a null value is stored as a set entry.
     */
    @NonNull
    public ActionItemFragmentToNavAccount setQueryTag(@Nullable TTag queryTag) {
      this.arguments.put("queryTag", queryTag);
      return this;
    }

    @NonNull
    public ActionItemFragmentToNavAccount setQueryItem(@Nullable TItem queryItem) {
      this.arguments.put("queryItem", queryItem);
      return this;
    }

    /**
     * Writes the tag and then the item by the same rule: the declared class chooses between
     * putParcelable and putSerializable, null always takes putParcelable, and an unset value
     * becomes an explicit null entry.
     */
    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("queryTag")) {
        TTag queryTag = (TTag) arguments.get("queryTag");
        if (Parcelable.class.isAssignableFrom(TTag.class) || queryTag == null) {
          __result.putParcelable("queryTag", Parcelable.class.cast(queryTag));
        }
        else if (Serializable.class.isAssignableFrom(TTag.class)) {
          __result.putSerializable("queryTag", Serializable.class.cast(queryTag));
        }
        else {
          // Thrown only when TTag implements neither interface, and only once getArguments runs.
          throw new UnsupportedOperationException(TTag.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      else {
        __result.putSerializable("queryTag", null);
      }
      if (arguments.containsKey("queryItem")) {
        TItem queryItem = (TItem) arguments.get("queryItem");
        if (Parcelable.class.isAssignableFrom(TItem.class) || queryItem == null) {
          __result.putParcelable("queryItem", Parcelable.class.cast(queryItem));
        }
        else if (Serializable.class.isAssignableFrom(TItem.class)) {
          __result.putSerializable("queryItem", Serializable.class.cast(queryItem));
        }
        else {
          throw new UnsupportedOperationException(TItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      else {
        __result.putSerializable("queryItem", null);
      }
      return __result;
    }

    @Nullable
    public TTag getQueryTag() {
      return (TTag) arguments.get("queryTag");
    }

    @Nullable
    public TItem getQueryItem() {
      return (TItem) arguments.get("queryItem");
    }

    /**
     * Compares the tag's presence and value, then the item's, then the action id; a tag set to
     * null does not equal a tag never set.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionItemFragmentToNavAccount that = (ActionItemFragmentToNavAccount) object;
      if (arguments.containsKey("queryTag") != that.arguments.containsKey("queryTag")) {
        return false;
      }
      if (getQueryTag() != null ? !getQueryTag().equals(that.getQueryTag()) : that.getQueryTag() != null) {
        return false;
      }
      if (arguments.containsKey("queryItem") != that.arguments.containsKey("queryItem")) {
        return false;
      }
      if (getQueryItem() != null ? !getQueryItem().equals(that.getQueryItem()) : that.getQueryItem() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Same fold as the other requests, with 0 for a null tag or item and no count term.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getQueryTag() != null ? getQueryTag().hashCode() : 0);
      result = 31 * result + (getQueryItem() != null ? getQueryItem().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionItemFragmentToNavAccount(actionId=" + getActionId() + "){"
          + "queryTag=" + getQueryTag()
          + ", queryItem=" + getQueryItem()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_itemFragment_to_nav_account;
    }
  }
}
