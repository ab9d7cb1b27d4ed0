/*
 * Carries the two optional arguments of the account screen, a TTag under "queryTag" and a TItem
 * under "queryItem", in a private key-to-value map. Instances come from a Bundle or a
 * SavedStateHandle through fromBundle and fromSavedStateHandle, or from the nested Builder. They
 * go back out through toBundle and toSavedStateHandle under the same two keys. A key absent on the
 * way in is stored as null, so both read paths yield a map holding both keys, and the getters
 * return null for anything not supplied. equals, hashCode and toString all read the map through
 * the two getters.
 */
package com.zalrevex.code.ui.account;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.zalrevex.code.db.TItem;
import com.zalrevex.code.db.TTag;

import java.io.Serializable;
import java.util.HashMap;

public class AccountFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name, with values of type TTag, TItem or null. Only the constructors and
     * the two static factories put entries into this map.
     */
    private final HashMap arguments = new HashMap();

    private AccountFragmentArgs() {
    }

    /**
     * Copies the given map rather than keeping it, so a Builder that keeps changing its own map
     * after build() does not alter an instance it already built.
     */
    @SuppressWarnings("unchecked")
    private AccountFragmentArgs(@NonNull HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Reads each key from the bundle and casts the stored value to its declared type. A value of
     * another type under either key fails that cast with a ClassCastException.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static AccountFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AccountFragmentArgs __result = new AccountFragmentArgs();
        // Points the bundle at this class's loader before any value is read, so TTag and TItem
        // objects can be unmarshalled when the bundle is first accessed.
        bundle.setClassLoader(AccountFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("queryTag")) {
            // Checks at run time that the argument type can travel in a Bundle at all. If it
            // implements neither Parcelable nor Serializable, reading fails with
            // UnsupportedOperationException rather than with a cast error.
            if (Parcelable.class.isAssignableFrom(TTag.class) || Serializable.class.isAssignableFrom(TTag.class)) {
                TTag queryTag = (TTag) bundle.get("queryTag");
                __result.arguments.put("queryTag", queryTag);
            } else {
                throw new UnsupportedOperationException(TTag.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // An absent key becomes an explicit null entry, so getQueryTag returns null and equals
            // treats the key as present.
            __result.arguments.put("queryTag", null);
        }
        if (bundle.containsKey("queryItem")) {
            if (Parcelable.class.isAssignableFrom(TItem.class) || Serializable.class.isAssignableFrom(TItem.class)) {
                TItem queryItem = (TItem) bundle.get("queryItem");
                __result.arguments.put("queryItem", queryItem);
            } else {
                throw new UnsupportedOperationException(TItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.arguments.put("queryItem", null);
        }
        return __result;
    }

    /**
     * Applies the same mapping as fromBundle, but reads from a SavedStateHandle, skips the
     * class-loader step and skips the Parcelable/Serializable check. Missing keys again become
     * null entries.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static AccountFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        AccountFragmentArgs __result = new AccountFragmentArgs();
        if (savedStateHandle.contains("queryTag")) {
            TTag queryTag = (TTag) savedStateHandle.get("queryTag");
            __result.arguments.put("queryTag", queryTag);
        } else {
            __result.arguments.put("queryTag", null);
        }
        if (savedStateHandle.contains("queryItem")) {
            TItem queryItem = (TItem) savedStateHandle.get("queryItem");
            __result.arguments.put("queryItem", queryItem);
        } else {
            __result.arguments.put("queryItem", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public TTag getQueryTag() {
        return (TTag) arguments.get("queryTag");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public TItem getQueryItem() {
        return (TItem) arguments.get("queryItem");
    }

    /**
     * Writes each argument back under its own key so that fromBundle can read the result.
     * Parcelable types and null values go in with putParcelable, and other Serializable types go
     * in with putSerializable.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("queryTag")) {
            TTag queryTag = (TTag) arguments.get("queryTag");
            // A null value takes the putParcelable branch whatever its declared type, because
            // casting null succeeds and the bundle simply records a null under the key.
            if (Parcelable.class.isAssignableFrom(TTag.class) || queryTag == null) {
                __result.putParcelable("queryTag", (Parcelable) Parcelable.class.cast(queryTag));
            } else if (Serializable.class.isAssignableFrom(TTag.class)) {
                __result.putSerializable("queryTag", (Serializable) Serializable.class.cast(queryTag));
            } else {
                throw new UnsupportedOperationException(TTag.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // A key missing from the map is still written as null, so the bundle always holds both
            // keys. This happens for instances built through a Builder whose setter was never
            // called.
            __result.putSerializable("queryTag", null);
        }
        if (arguments.containsKey("queryItem")) {
            TItem queryItem = (TItem) arguments.get("queryItem");
            if (Parcelable.class.isAssignableFrom(TItem.class) || queryItem == null) {
                __result.putParcelable("queryItem", (Parcelable) Parcelable.class.cast(queryItem));
            } else if (Serializable.class.isAssignableFrom(TItem.class)) {
                __result.putSerializable("queryItem", (Serializable) Serializable.class.cast(queryItem));
            } else {
                throw new UnsupportedOperationException(TItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.putSerializable("queryItem", null);
        }
        return __result;
    }

    /**
     * Mirrors toBundle but targets a SavedStateHandle, testing in the same order: Parcelable or
     * null first, then Serializable, then the exception.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("queryTag")) {
            TTag queryTag = (TTag) arguments.get("queryTag");
            if (Parcelable.class.isAssignableFrom(TTag.class) || queryTag == null) {
                __result.set("queryTag", (Parcelable) Parcelable.class.cast(queryTag));
            } else if (Serializable.class.isAssignableFrom(TTag.class)) {
                __result.set("queryTag", (Serializable) Serializable.class.cast(queryTag));
            } else {
                throw new UnsupportedOperationException(TTag.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.set("queryTag", null);
        }
        if (arguments.containsKey("queryItem")) {
            TItem queryItem = (TItem) arguments.get("queryItem");
            if (Parcelable.class.isAssignableFrom(TItem.class) || queryItem == null) {
                __result.set("queryItem", (Parcelable) Parcelable.class.cast(queryItem));
            } else if (Serializable.class.isAssignableFrom(TItem.class)) {
                __result.set("queryItem", (Serializable) Serializable.class.cast(queryItem));
            } else {
                throw new UnsupportedOperationException(TItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.set("queryItem", null);
        }
        return __result;
    }

    /**
     * Two instances are equal only if each key is present in both or in neither and the values
     * compare equal by their own equals, with null matching only null.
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
        AccountFragmentArgs that = (AccountFragmentArgs) object;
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
        return true;
    }

    /**
     * Combines the two values in a fixed order with multiplier 31, counting null as 0. With both
     * values null the result is 31 * (31 * 1 + 0) + 0 = 961. Key presence is not hashed, which
     * stays consistent with equals because equal instances have equal values.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getQueryTag() != null ? getQueryTag().hashCode() : 0);
        result = 31 * result + (getQueryItem() != null ? getQueryItem().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AccountFragmentArgs{"
                + "queryTag=" + getQueryTag()
                + ", queryItem=" + getQueryItem()
                + "}";
    }

    /**
     * Collects arguments before an instance exists. Because build() copies the collected map, one
     * Builder can produce several independent instances.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        /**
         * Starts from an existing instance's entries, so the built result differs only in the
         * arguments changed through the setters.
         */
        @SuppressWarnings("unchecked")
        public Builder(@NonNull AccountFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public AccountFragmentArgs build() {
            AccountFragmentArgs result = new AccountFragmentArgs(arguments);
            return result;
        }

        /**
         * Setters accept null and return the Builder for chaining. Setting a key, even to null,
         * makes that key present in the built instance.
         */
        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setQueryTag(@Nullable TTag queryTag) {
            this.arguments.put("queryTag", queryTag);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setQueryItem(@Nullable TItem queryItem) {
            this.arguments.put("queryItem", queryItem);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public TTag getQueryTag() {
            return (TTag) arguments.get("queryTag");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public TItem getQueryItem() {
            return (TItem) arguments.get("queryItem");
        }
    }
}
