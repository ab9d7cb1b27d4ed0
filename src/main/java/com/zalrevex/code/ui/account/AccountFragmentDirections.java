/*
 * Provides the navigation action from the account screen to the account edit screen, together with
 * the arguments that action carries. The static factory returns a fresh action object whose
 * setters fill a private map and return the same object for chaining. Navigation then uses
 * getActionId to pick the graph action and getArguments to build the bundle. The edit screen reads
 * that bundle back with AccountEditFragmentArgs.fromBundle, which uses the same "labTitle" and
 * "accountTag" keys.
 */
package com.zalrevex.code.ui.account;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.zalrevex.code.R;
import com.zalrevex.code.db.TAccountRelation;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only the static factory. The private constructor prevents instances of this class.
 */
public class AccountFragmentDirections {
    private AccountFragmentDirections() {
    }

    /**
     * Each call returns a new action with no arguments set, so values set on one returned object
     * never carry over into another.
     */
    @NonNull
    public static ActionNavAccountToAccountEditFragment actionNavAccountToAccountEditFragment() {
        return new ActionNavAccountToAccountEditFragment();
    }

    public static class ActionNavAccountToAccountEditFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionNavAccountToAccountEditFragment() {
        }

        /**
         * Rejects null with IllegalArgumentException at call time, so a missing title is caught
         * where it is set rather than when the edit screen reads it.
         */
        @NonNull
        @SuppressWarnings("unchecked")
        public ActionNavAccountToAccountEditFragment setLabTitle(@NonNull String labTitle) {
            if (labTitle == null) {
                throw new IllegalArgumentException("Argument \"labTitle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("labTitle", labTitle);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionNavAccountToAccountEditFragment setAccountTag(
                @Nullable TAccountRelation accountTag) {
            this.arguments.put("accountTag", accountTag);
            return this;
        }

        /**
         * Builds a new Bundle on each call. An unset title is written as the empty string,
         * matching the default that AccountEditFragmentArgs applies on its side. The relation is
         * written with putParcelable when its type is Parcelable or the value is null, and with
         * putSerializable otherwise. An unset relation is written as null.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("labTitle")) {
                String labTitle = (String) arguments.get("labTitle");
                __result.putString("labTitle", labTitle);
            } else {
                __result.putString("labTitle", "");
            }
            // A relation explicitly set to null and one never set both end up as a null entry in
            // the bundle, so the receiving screen cannot tell them apart.
            if (arguments.containsKey("accountTag")) {
                TAccountRelation accountTag = (TAccountRelation) arguments.get("accountTag");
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

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionNavAccountToAccountEditFragment that = (ActionNavAccountToAccountEditFragment) object;
            if (arguments.containsKey("labTitle") != that.arguments.containsKey("labTitle")) {
                return false;
            }
            if (getLabTitle() != null ? !getLabTitle().equals(that.getLabTitle()) : that.getLabTitle() != null) {
                return false;
            }
            // Key presence is compared separately from the values, so an action whose relation was
            // set to null is not equal to one where setAccountTag was never called.
            if (arguments.containsKey("accountTag") != that.arguments.containsKey("accountTag")) {
                return false;
            }
            if (getAccountTag() != null ? !getAccountTag().equals(that.getAccountTag()) : that.getAccountTag() != null) {
                return false;
            }
            // The action id is compared last. For this class it is always the same resource id, so
            // equality in practice rests on the two arguments.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Folds the title, the relation and the action id in that order with multiplier 31,
         * counting unset or null values as 0. The action id is always added last.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getLabTitle() != null ? getLabTitle().hashCode() : 0);
            result = 31 * result + (getAccountTag() != null ? getAccountTag().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNavAccountToAccountEditFragment(actionId=" + getActionId() + "){"
                    + "labTitle=" + getLabTitle()
                    + ", accountTag=" + getAccountTag()
                    + "}";
        }

        /**
         * Resource id of the graph action from the account screen to accountEditFragment. Both
         * equals and hashCode include it.
         */
        @Override
        public int getActionId() {
            return R.id.action_nav_account_to_accountEditFragment;
        }
    }
}
