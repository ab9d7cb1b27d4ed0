/*
 * Reads, stores and writes back the arguments of the account edit screen: a non-null title string
 * under "labTitle" and an optional TAccountRelation under "accountTag". Values arrive through
 * fromBundle, fromSavedStateHandle or the nested Builder and are kept in a private map. toBundle
 * and toSavedStateHandle write them out again under the same keys. On both read paths a missing
 * title becomes the empty string and a missing relation becomes null, while a title key that is
 * present but holds null is rejected.
 */
package com.zalrevex.code.ui.account.edit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.zalrevex.code.db.TAccountRelation;

import java.io.Serializable;
import java.util.HashMap;

public class AccountEditFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name, with a String under "labTitle" and a TAccountRelation or null under
     * "accountTag".
     */
    private final HashMap arguments = new HashMap();

    private AccountEditFragmentArgs() {
    }

    /**
     * Copies the Builder's map so that later setter calls on the Builder leave this instance
     * unchanged.
     */
    @SuppressWarnings("unchecked")
    private AccountEditFragmentArgs(@NonNull HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Sets the class loader first so the relation object can be unmarshalled. It then reads the
     * title and the relation in turn, applying each default when its key is absent.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static AccountEditFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AccountEditFragmentArgs __result = new AccountEditFragmentArgs();
        bundle.setClassLoader(AccountEditFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("labTitle")) {
            String labTitle = bundle.getString("labTitle");
            // A key that is present but holds null is treated as an error rather than defaulted,
            // so this path never stores a null title.
            if (labTitle == null) {
                throw new IllegalArgumentException("Argument \"labTitle\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("labTitle", labTitle);
        } else {
            // An absent title defaults to the empty string. For example, a bundle holding only
            // "accountTag" gives getLabTitle() equal to "".
            __result.arguments.put("labTitle", "");
        }
        if (bundle.containsKey("accountTag")) {
            // Fails with UnsupportedOperationException when the relation type can be neither
            // parcelled nor serialized, before any cast of the stored value is attempted.
            if (Parcelable.class.isAssignableFrom(TAccountRelation.class) || Serializable.class.isAssignableFrom(TAccountRelation.class)) {
                TAccountRelation accountTag = (TAccountRelation) bundle.get("accountTag");
                __result.arguments.put("accountTag", accountTag);
            } else {
                throw new UnsupportedOperationException(TAccountRelation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.arguments.put("accountTag", null);
        }
        return __result;
    }

    /**
     * Applies the same title default and null check as fromBundle. The relation is cast directly,
     * without the Parcelable/Serializable check.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static AccountEditFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        AccountEditFragmentArgs __result = new AccountEditFragmentArgs();
        if (savedStateHandle.contains("labTitle")) {
            String labTitle = savedStateHandle.get("labTitle");
            if (labTitle == null) {
                throw new IllegalArgumentException("Argument \"labTitle\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("labTitle", labTitle);
        } else {
            __result.arguments.put("labTitle", "");
        }
        if (savedStateHandle.contains("accountTag")) {
            TAccountRelation accountTag = (TAccountRelation) savedStateHandle.get("accountTag");
            __result.arguments.put("accountTag", accountTag);
        } else {
            __result.arguments.put("accountTag", null);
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
    public TAccountRelation getAccountTag() {
        return (TAccountRelation) arguments.get("accountTag");
    }

    /**
     * Writes the title with putString and the relation with putParcelable or putSerializable,
     * depending on its type. Keys missing from the map, possible only for Builder-made instances,
     * are filled with "" and null so the bundle always carries both keys.
     */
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
        if (arguments.containsKey("accountTag")) {
            TAccountRelation accountTag = (TAccountRelation) arguments.get("accountTag");
            // A null relation goes through putParcelable whatever the declared type, because
            // casting null always succeeds.
            if (Parcelable.class.isAssignableFrom(TAccountRelation.class) || accountTag == null) {
                __result.putParcelable("accountTag", (Parcelable) Parcelable.class.cast(accountTag));
            } else if (Serializable.class.isAssignableFrom(TAccountRelation.class)) {
                __result.putSerializable("accountTag", (Serializable) Serializable.class.cast(accountTag));
            } else {
                throw new UnsupportedOperationException(TAccountRelation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.putSerializable("accountTag", null);
        }
        return __result;
    }

    /**
     * Same key handling and type order as toBundle, but the values are stored with
     * SavedStateHandle.set.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("labTitle")) {
            String labTitle = (String) arguments.get("labTitle");
            __result.set("labTitle", labTitle);
        } else {
            __result.set("labTitle", "");
        }
        if (arguments.containsKey("accountTag")) {
            TAccountRelation accountTag = (TAccountRelation) arguments.get("accountTag");
            if (Parcelable.class.isAssignableFrom(TAccountRelation.class) || accountTag == null) {
                __result.set("accountTag", (Parcelable) Parcelable.class.cast(accountTag));
            } else if (Serializable.class.isAssignableFrom(TAccountRelation.class)) {
                __result.set("accountTag", (Serializable) Serializable.class.cast(accountTag));
            } else {
                throw new UnsupportedOperationException(TAccountRelation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.set("accountTag", null);
        }
        return __result;
    }

    /**
     * Compares key presence and then values for each argument in turn. Null matches only null, and
     * strings compare by content.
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
        AccountEditFragmentArgs that = (AccountEditFragmentArgs) object;
        if (arguments.containsKey("labTitle") != that.arguments.containsKey("labTitle")) {
            return false;
        }
        if (getLabTitle() != null ? !getLabTitle().equals(that.getLabTitle()) : that.getLabTitle() != null) {
            return false;
        }
        if (arguments.containsKey("accountTag") != that.arguments.containsKey("accountTag")) {
            return false;
        }
        if (getAccountTag() != null ? !getAccountTag().equals(that.getAccountTag()) : that.getAccountTag() != null) {
            return false;
        }
        return true;
    }

    /**
     * Folds the two values with multiplier 31. With the default title "" (hash 0) and a null
     * relation the result is 31 * (31 * 1 + 0) + 0 = 961, the same as for an instance whose title
     * was never set.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getLabTitle() != null ? getLabTitle().hashCode() : 0);
        result = 31 * result + (getAccountTag() != null ? getAccountTag().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AccountEditFragmentArgs{"
                + "labTitle=" + getLabTitle()
                + ", accountTag=" + getAccountTag()
                + "}";
    }

    /**
     * Collects arguments before building. build() copies the map, so the Builder can be reused
     * after building.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull AccountEditFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public AccountEditFragmentArgs build() {
            AccountEditFragmentArgs result = new AccountEditFragmentArgs(arguments);
            return result;
        }

        /**
         * Rejects null with IllegalArgumentException at call time, so a Builder never holds a null
         * title.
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

        /**
         * Null is accepted and makes the key present in the built instance.
         */
        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setAccountTag(@Nullable TAccountRelation accountTag) {
            this.arguments.put("accountTag", accountTag);
            return this;
        }

        /**
         * Returns only what was set or copied in. The empty-string default is applied by the
         * conversion methods of the outer class, not here.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public String getLabTitle() {
            return (String) arguments.get("labTitle");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public TAccountRelation getAccountTag() {
            return (TAccountRelation) arguments.get("accountTag");
        }
    }
}
