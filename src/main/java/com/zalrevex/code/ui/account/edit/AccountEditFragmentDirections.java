/*
 * Lists the navigation actions that leave the account edit screen, one each toward the
 * tagFragment, tagEditFragment and itemFragment destinations named by their resource ids. The
 * tagFragment and itemFragment actions carry no arguments and are plain ActionOnlyNavDirections
 * built from their ids. The tagEditFragment action is a nested class that collects a title and an
 * optional TTag in a private map. Its getArguments turns that map into the bundle for the
 * destination, defaulting the title to the empty string and the tag to null.
 */
package com.zalrevex.code.ui.account.edit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zalrevex.code.R;
import com.zalrevex.code.db.TTag;

import java.io.Serializable;
import java.util.HashMap;

public class AccountEditFragmentDirections {
    /**
     * The private constructor prevents instances; only the static factories are used.
     */
    private AccountEditFragmentDirections() {
    }

    /**
     * Returns a new argument-less action on each call. Its getArguments yields an empty bundle, so
     * only the action id matters.
     */
    @NonNull
    public static NavDirections actionAccountEditFragmentToTagFragment() {
        return new ActionOnlyNavDirections(R.id.action_accountEditFragment_to_tagFragment);
    }

    /**
     * Unlike the other two actions, this one has setters, so a fresh mutable object is returned on
     * each call and values do not carry over between navigations.
     */
    @NonNull
    public static ActionAccountEditFragmentToTagEditFragment actionAccountEditFragmentToTagEditFragment() {
        return new ActionAccountEditFragmentToTagEditFragment();
    }

    @NonNull
    public static NavDirections actionAccountEditFragmentToItemFragment() {
        return new ActionOnlyNavDirections(R.id.action_accountEditFragment_to_itemFragment);
    }

    public static class ActionAccountEditFragmentToTagEditFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionAccountEditFragmentToTagEditFragment() {
        }

        /**
         * Throws IllegalArgumentException on null immediately, so the destination never receives a
         * null title from this action.
         */
        @NonNull
        @SuppressWarnings("unchecked")
        public ActionAccountEditFragmentToTagEditFragment setLabTitle(@NonNull String labTitle) {
            if (labTitle == null) {
                throw new IllegalArgumentException("Argument \"labTitle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("labTitle", labTitle);
            return this;
        }

        /**
         * Null is allowed, and once set the key is present, which equals distinguishes from never
         * calling this setter.
         */
        @NonNull
        @SuppressWarnings("unchecked")
        public ActionAccountEditFragmentToTagEditFragment setTagValue(@Nullable TTag tagValue) {
            this.arguments.put("tagValue", tagValue);
            return this;
        }

        /**
         * Builds a new Bundle on each call. An unset title becomes "", and the tag goes in through
         * putParcelable when its type is Parcelable or the value is null, otherwise through
         * putSerializable. An unset tag is written as null.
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
            if (arguments.containsKey("tagValue")) {
                TTag tagValue = (TTag) arguments.get("tagValue");
                // A null tag always takes this branch, since casting null to Parcelable succeeds
                // regardless of TTag's type.
                if (Parcelable.class.isAssignableFrom(TTag.class) || tagValue == null) {
                    __result.putParcelable("tagValue", (Parcelable) Parcelable.class.cast(tagValue));
                } else if (Serializable.class.isAssignableFrom(TTag.class)) {
                    __result.putSerializable("tagValue", (Serializable) Serializable.class.cast(tagValue));
                } else {
                    throw new UnsupportedOperationException(TTag.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                __result.putSerializable("tagValue", null);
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
        public TTag getTagValue() {
            return (TTag) arguments.get("tagValue");
        }

        /**
         * Equal only when both actions agree on key presence and values for the title and the tag,
         * and on the action id.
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
            ActionAccountEditFragmentToTagEditFragment that = (ActionAccountEditFragmentToTagEditFragment) object;
            if (arguments.containsKey("labTitle") != that.arguments.containsKey("labTitle")) {
                return false;
            }
            if (getLabTitle() != null ? !getLabTitle().equals(that.getLabTitle()) : that.getLabTitle() != null) {
                return false;
            }
            if (arguments.containsKey("tagValue") != that.arguments.containsKey("tagValue")) {
                return false;
            }
            if (getTagValue() != null ? !getTagValue().equals(that.getTagValue()) : that.getTagValue() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Folds the title, the tag and the action id with multiplier 31. For example, with title
         * "" and a null tag the result is 31 * (31 * (31 * 1 + 0) + 0) + id = 29791 + id.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getLabTitle() != null ? getLabTitle().hashCode() : 0);
            result = 31 * result + (getTagValue() != null ? getTagValue().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionAccountEditFragmentToTagEditFragment(actionId=" + getActionId() + "){"
                    + "labTitle=" + getLabTitle()
                    + ", tagValue=" + getTagValue()
                    + "}";
        }

        /**
         * Resource id of the graph action from accountEditFragment to tagEditFragment, used by
         * navigation and by equals and hashCode.
         */
        @Override
        public int getActionId() {
            return R.id.action_accountEditFragment_to_tagEditFragment;
        }
    }
}
