/*
 * Reads and writes the three arguments of the check edit screen: a title, an optional item and a
 * count. fromBundle and fromSavedStateHandle fill a private map from their source and put a
 * default into it for each key the source lacks. toBundle and toSavedStateHandle write that map
 * back out under the same keys. The getters read straight from the map, and the nested Builder
 * copies an existing set of arguments so callers can change some of them and build a new instance.
 * The keys and defaults match those the item screen's requests send.
 */
package com.zalrevex.code.ui.item.edit.chk;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.zalrevex.code.db.TItem;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Instances come from the two static readers or from Builder, since both constructors are private.
 */
public class ItemEditChkFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private ItemEditChkFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ItemEditChkFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemEditChkFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ItemEditChkFragmentArgs __result = new ItemEditChkFragmentArgs();
    // Sets the class loader before any value is read, so the Bundle can recreate app classes such
    // as the stored item when it unpacks them.
    bundle.setClassLoader(ItemEditChkFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("labTitle")) {
      String labTitle;
      labTitle = bundle.getString("labTitle");
      // A key that is present with a null value is an error, while a missing key simply takes the
      // default.
      if (labTitle == null) {
        throw new IllegalArgumentException("Argument \"labTitle\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("labTitle", labTitle);
    }
    else {
      // Uses the same empty default as the sending side.
      __result.arguments.put("labTitle", "");
    }
    if (bundle.containsKey("itemData")) {
      // Checks the declared class before reading, so an unsupported TItem fails here rather than
      // at a later cast.
      if (!Parcelable.class.isAssignableFrom(TItem.class) && !Serializable.class.isAssignableFrom(TItem.class)) {
        throw new UnsupportedOperationException(TItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // The untyped get returns the item whether it was stored as Parcelable or as Serializable,
      // and returns null for an explicit null entry.
      TItem itemData = (TItem) bundle.get("itemData");
      __result.arguments.put("itemData", itemData);
    }
    else {
      __result.arguments.put("itemData", null);
    }
    if (bundle.containsKey("count")) {
      int count;
      // getInt gives 0 when the value under the key is not an int.
      count = bundle.getInt("count");
      __result.arguments.put("count", count);
    }
    else {
      __result.arguments.put("count", 0);
    }
    return __result;
  }

  /**
   * Mirrors fromBundle with the same keys and defaults, but reads typed values straight from the
   * handle and skips the Parcelable or Serializable check.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemEditChkFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ItemEditChkFragmentArgs __result = new ItemEditChkFragmentArgs();
    if (savedStateHandle.contains("labTitle")) {
      String labTitle;
      labTitle = savedStateHandle.get("labTitle");
      if (labTitle == null) {
        throw new IllegalArgumentException("Argument \"labTitle\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("labTitle", labTitle);
    }
    else {
      __result.arguments.put("labTitle", "");
    }
    if (savedStateHandle.contains("itemData")) {
      TItem itemData;
      itemData = savedStateHandle.get("itemData");
      __result.arguments.put("itemData", itemData);
    }
    else {
      __result.arguments.put("itemData", null);
    }
    if (savedStateHandle.contains("count")) {
      int count;
      count = savedStateHandle.get("count");
      __result.arguments.put("count", count);
    }
    else {
      __result.arguments.put("count", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getLabTitle() {
    return (String) arguments.get("labTitle");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public TItem getItemData() {
    return (TItem) arguments.get("itemData");
  }

  @SuppressWarnings("unchecked")
  public int getCount() {
    return (int) arguments.get("count");
  }

  /**
   * Writes every key, using the readers' defaults for any missing from the map, so fromBundle can
   * read the result back.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("labTitle")) {
      __result.putString("labTitle", (String) arguments.get("labTitle"));
    }
    else {
      __result.putString("labTitle", "");
    }
    if (arguments.containsKey("itemData")) {
      TItem itemData = (TItem) arguments.get("itemData");
      // The declared class TItem decides the put method, and a null item always goes through
      // putParcelable.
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

  /**
   * Builds a new handle with the same keys, values and defaults as toBundle.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("labTitle")) {
      __result.set("labTitle", (String) arguments.get("labTitle"));
    }
    else {
      __result.set("labTitle", "");
    }
    if (arguments.containsKey("itemData")) {
      TItem itemData = (TItem) arguments.get("itemData");
      if (Parcelable.class.isAssignableFrom(TItem.class) || itemData == null) {
        __result.set("itemData", Parcelable.class.cast(itemData));
      }
      else if (Serializable.class.isAssignableFrom(TItem.class)) {
        __result.set("itemData", Serializable.class.cast(itemData));
      }
      else {
        throw new UnsupportedOperationException(TItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    else {
      __result.set("itemData", null);
    }
    if (arguments.containsKey("count")) {
      __result.set("count", (int) arguments.get("count"));
    }
    else {
      __result.set("count", 0);
    }
    return __result;
  }

  /**
   * There is no action id here; equality rests on which keys are present and on their values, and
   * an instance from fromBundle always holds all three keys.
   */
  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ItemEditChkFragmentArgs that = (ItemEditChkFragmentArgs) object;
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
    return true;
  }

  /**
   * With a null title, a null item and count 5 the steps give 31, then 961, then 29796.
   */
  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getLabTitle() != null ? getLabTitle().hashCode() : 0);
    result = 31 * result + (getItemData() != null ? getItemData().hashCode() : 0);
    result = 31 * result + getCount();
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "ItemEditChkFragmentArgs{"
        + "labTitle=" + getLabTitle()
        + ", itemData=" + getItemData()
        + ", count=" + getCount()
        + "}";
  }

  /**
   * Builds argument sets that start either empty or from a copy of an existing instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so setters on this builder never change the original.
     */
    @SuppressWarnings("unchecked")
    public Builder(ItemEditChkFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Starts with no keys set; unlike fromBundle, build() adds no defaults.
     */
    @SuppressWarnings("unchecked")
    public Builder() {
    }

    /**
     * The private constructor copies this map, so the builder can be changed and built again
     * without affecting instances already built.
     */
    @NonNull
    public ItemEditChkFragmentArgs build() {
      ItemEditChkFragmentArgs result = new ItemEditChkFragmentArgs(arguments);
      return result;
    }

    /**
     * Applies the same runtime null check as the navigation request's setter.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLabTitle(@NonNull String labTitle) {
      if (labTitle == null) {
        throw new IllegalArgumentException("Argument \"labTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("labTitle", labTitle);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setItemData(@Nullable TItem itemData) {
      this.arguments.put("itemData", itemData);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCount(int count) {
      this.arguments.put("count", count);
      return this;
    }

    /**
     * Returns null if setLabTitle was never called and the builder was not copied from an
     * instance.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getLabTitle() {
      return (String) arguments.get("labTitle");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public TItem getItemData() {
      return (TItem) arguments.get("itemData");
    }

    @SuppressWarnings("unchecked")
    public int getCount() {
      return (int) arguments.get("count");
    }
  }
}
