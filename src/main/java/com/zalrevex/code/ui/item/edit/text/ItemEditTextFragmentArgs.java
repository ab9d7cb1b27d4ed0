/*
 * Holds the three navigation arguments of the text-editing screen for an item (a title string, an
 * optional TItem and an int count) in one untyped map, and converts them to and from a Bundle and
 * a SavedStateHandle. The two static readers fill every key, putting in defaults for missing ones:
 * an empty title, a null item and a count of 0. A null title that is present is rejected. The
 * Builder gathers values one at a time and copies them into a new instance. Equality depends both
 * on which keys are present and on their values.
 */
package com.zalrevex.code.ui.item.edit.text;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.zalrevex.code.db.TItem;

import java.io.Serializable;
import java.util.HashMap;

public class ItemEditTextFragmentArgs implements NavArgs {
    /**
     * Keys are "labTitle", "itemData" and "count", and count is stored boxed. Whether a key is
     * present is part of equals, so an entry that holds null is not the same as a missing entry.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used only by fromBundle and fromSavedStateHandle, which put all three keys before returning.
     */
    private ItemEditTextFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private ItemEditTextFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ItemEditTextFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ItemEditTextFragmentArgs __result = new ItemEditTextFragmentArgs();
        // The bundle needs this class loader to rebuild a parcelled TItem when "itemData" is read
        // below.
        bundle.setClassLoader(ItemEditTextFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("labTitle")) {
            String labTitle;
            labTitle = bundle.getString("labTitle");
            // A title key that is present but holds null throws. Only a missing key gets the empty
            // default.
            if (labTitle == null) {
                throw new IllegalArgumentException("Argument \"labTitle\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("labTitle", labTitle);
        } else {
            __result.arguments.put("labTitle", "");
        }
        if (bundle.containsKey("itemData")) {
            // The check is made on the declared class, not on the value, so for a given TItem it
            // always takes the same branch. The value itself may still be null.
            if (Parcelable.class.isAssignableFrom(TItem.class) || Serializable.class.isAssignableFrom(TItem.class)) {
                TItem itemData = (TItem) bundle.get("itemData");
                __result.arguments.put("itemData", itemData);
            } else {
                throw new UnsupportedOperationException(TItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.arguments.put("itemData", null);
        }
        if (bundle.containsKey("count")) {
            int count;
            count = bundle.getInt("count");
            __result.arguments.put("count", count);
        } else {
            __result.arguments.put("count", 0);
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ItemEditTextFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        ItemEditTextFragmentArgs __result = new ItemEditTextFragmentArgs();
        // Uses the same defaults and null-title rule as fromBundle, but sets no class loader and
        // does no type check. Each value is cast as it was stored.
        if (savedStateHandle.contains("labTitle")) {
            String labTitle;
            labTitle = savedStateHandle.get("labTitle");
            if (labTitle == null) {
                throw new IllegalArgumentException("Argument \"labTitle\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("labTitle", labTitle);
        } else {
            __result.arguments.put("labTitle", "");
        }
        if (savedStateHandle.contains("itemData")) {
            TItem itemData;
            itemData = savedStateHandle.get("itemData");
            __result.arguments.put("itemData", itemData);
        } else {
            __result.arguments.put("itemData", null);
        }
        if (savedStateHandle.contains("count")) {
            int count;
            // Unboxes the stored value, so a "count" entry that holds null would throw here.
            count = savedStateHandle.get("count");
            __result.arguments.put("count", count);
        } else {
            __result.arguments.put("count", 0);
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getLabTitle() {
        // Non-null for instances from fromBundle or fromSavedStateHandle. An instance built by a
        // Builder whose title was never set returns null.
        return (String) arguments.get("labTitle");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public TItem getItemData() {
        return (TItem) arguments.get("itemData");
    }

    @SuppressWarnings("unchecked")
    public int getCount() {
        // Unboxes the entry, so this throws if the instance came from a Builder on which setCount
        // was never called.
        return (int) arguments.get("count");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("labTitle")) {
            String labTitle = (String) arguments.get("labTitle");
            __result.putString("labTitle", labTitle);
        } else {
            __result.putString("labTitle", "");
        }
        if (arguments.containsKey("itemData")) {
            TItem itemData = (TItem) arguments.get("itemData");
            // A null item takes this branch even when TItem is not Parcelable, because casting
            // null succeeds. The key is then stored holding null.
            if (Parcelable.class.isAssignableFrom(TItem.class) || itemData == null) {
                __result.putParcelable("itemData", Parcelable.class.cast(itemData));
            } else if (Serializable.class.isAssignableFrom(TItem.class)) {
                __result.putSerializable("itemData", Serializable.class.cast(itemData));
            } else {
                throw new UnsupportedOperationException(TItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // The key is still written with null, so a reader sees "itemData" as present.
            __result.putSerializable("itemData", null);
        }
        if (arguments.containsKey("count")) {
            int count = (int) arguments.get("count");
            __result.putInt("count", count);
        } else {
            __result.putInt("count", 0);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // Same order and defaults as toBundle, but the result is a new SavedStateHandle that
        // fromSavedStateHandle can read back.
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("labTitle")) {
            String labTitle = (String) arguments.get("labTitle");
            __result.set("labTitle", labTitle);
        } else {
            __result.set("labTitle", "");
        }
        if (arguments.containsKey("itemData")) {
            TItem itemData = (TItem) arguments.get("itemData");
            if (Parcelable.class.isAssignableFrom(TItem.class) || itemData == null) {
                __result.set("itemData", Parcelable.class.cast(itemData));
            } else if (Serializable.class.isAssignableFrom(TItem.class)) {
                __result.set("itemData", Serializable.class.cast(itemData));
            } else {
                throw new UnsupportedOperationException(TItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.set("itemData", null);
        }
        if (arguments.containsKey("count")) {
            int count = (int) arguments.get("count");
            __result.set("count", count);
        } else {
            __result.set("count", 0);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ItemEditTextFragmentArgs that = (ItemEditTextFragmentArgs) object;
        // A missing key and a key holding its default value compare unequal. For example, a
        // Builder-built instance with no title is not equal to one read from an empty Bundle,
        // which holds "".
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

    @Override
    public int hashCode() {
        int result = 1;
        // Uses the 31-multiplier scheme with null counted as 0. For example, title "", a null item
        // and count 2 give ((1·31+0)·31+0)·31+2 = 29793.
        result = 31 * result + (getLabTitle() != null ? getLabTitle().hashCode() : 0);
        result = 31 * result + (getItemData() != null ? getItemData().hashCode() : 0);
        result = 31 * result + getCount();
        return result;
    }

    @Override
    public String toString() {
        return "ItemEditTextFragmentArgs{"
                + "labTitle=" + getLabTitle()
                + ", itemData=" + getItemData()
                + ", count=" + getCount()
                + "}";
    }

    /**
     * Gathers arguments before build(). It starts empty or as a copy of an existing instance, and
     * applies no defaults.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(ItemEditTextFragmentArgs original) {
            // Copies the entries, so changes made through this Builder leave the original
            // untouched.
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        @NonNull
        public ItemEditTextFragmentArgs build() {
            ItemEditTextFragmentArgs result = new ItemEditTextFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setLabTitle(@NonNull String labTitle) {
            // The check runs at run time even though the parameter is annotated non-null, so a
            // null passed in from unchecked code throws.
            if (labTitle == null) {
                throw new IllegalArgumentException("Argument \"labTitle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("labTitle", labTitle);
            return this;
        }

        @NonNull
        public Builder setItemData(@Nullable TItem itemData) {
            this.arguments.put("itemData", itemData);
            return this;
        }

        @NonNull
        public Builder setCount(int count) {
            this.arguments.put("count", count);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getLabTitle() {
            // Returns null when no title has been set or copied in.
            return (String) arguments.get("labTitle");
        }

        @Nullable
        @SuppressWarnings("unchecked")
        public TItem getItemData() {
            return (TItem) arguments.get("itemData");
        }

        @SuppressWarnings("unchecked")
        public int getCount() {
            // Throws on unboxing unless a count was set or copied from an instance that holds one.
            return (int) arguments.get("count");
        }
    }
}
