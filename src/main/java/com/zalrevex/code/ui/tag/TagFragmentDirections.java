/*
 * Packages the arguments for leaving the tag screen and hands them to the navigation library.
 * There are two destinations, each identified by a resource action id. Callers get an empty object
 * from a static factory, chain setters that store values in that object's own map, and pass it to
 * navigation. Navigation then calls getArguments to turn the map into a Bundle. Keys that were
 * never set are still written, as an empty string or a null entry, so the receiving side always
 * finds every key. For the tag edit destination, TagEditFragmentArgs reads the same keys with the
 * same fallbacks.
 */
package com.zalrevex.code.ui.tag;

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

public class TagFragmentDirections {
  private TagFragmentDirections() {
  }

  /**
   * Each call returns a new instance with no arguments stored, so setters must be chained on it
   * before it is passed to navigation.
   */
  @NonNull
  public static ActionTagFragmentToTagEditFragment actionTagFragmentToTagEditFragment() {
    return new ActionTagFragmentToTagEditFragment();
  }

  @NonNull
  public static ActionTagFragmentToNavAccount actionTagFragmentToNavAccount() {
    return new ActionTagFragmentToNavAccount();
  }

  public static class ActionTagFragmentToTagEditFragment implements NavDirections {
    /**
     * Keys match the Bundle keys. Whether a key is present tells "set, possibly to null" apart
     * from "never set", and equals depends on that difference.
     */
    private final HashMap arguments = new HashMap();

    private ActionTagFragmentToTagEditFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTagFragmentToTagEditFragment setLabTitle(@NonNull String labTitle) {
      // The null check runs despite @NonNull because the annotation is not enforced at runtime, so
      // a null title fails here rather than later inside getArguments.
      if (labTitle == null) {
        throw new IllegalArgumentException("Argument \"labTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("labTitle", labTitle);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTagFragmentToTagEditFragment setTagValue(@Nullable TTag tagValue) {
      // Null is stored as a real entry, so after this call the key counts as set even when the
      // value is null.
      this.arguments.put("tagValue", tagValue);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An unset title is sent as an empty string. The receiving args class applies the same
      // fallback.
      if (ActionTagFragmentToTagEditFragment.this.arguments.containsKey("labTitle")) {
        String labTitle = (String) ActionTagFragmentToTagEditFragment.this.arguments.get("labTitle");
        __result.putString("labTitle", labTitle);
      } else {
        __result.putString("labTitle", "");
      }
      if (ActionTagFragmentToTagEditFragment.this.arguments.containsKey("tagValue")) {
        TTag tagValue = (TTag) ActionTagFragmentToTagEditFragment.this.arguments.get("tagValue");
        // The test is on the class, not on the value: a null value always takes the Parcelable
        // branch, since casting null succeeds, and so never reaches the exception. A non-null
        // value whose class is neither type throws only here, when navigation builds the Bundle,
        // not in the setter.
        if (Parcelable.class.isAssignableFrom(TTag.class) || tagValue == null) {
          __result.putParcelable("tagValue", Parcelable.class.cast(tagValue));
        } else if (Serializable.class.isAssignableFrom(TTag.class)) {
          __result.putSerializable("tagValue", Serializable.class.cast(tagValue));
        } else {
          throw new UnsupportedOperationException(TTag.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset tag still writes the key with a null value, so TagEditFragmentArgs.fromBundle
        // finds the key and stores null.
        __result.putSerializable("tagValue", null);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLabTitle() {
      // Until setLabTitle is called the map has no entry and this returns null, while getArguments
      // sends an empty string for the same case.
      return (String) arguments.get("labTitle");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public TTag getTagValue() {
      return (TTag) arguments.get("tagValue");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTagFragmentToTagEditFragment that = (ActionTagFragmentToTagEditFragment) object;
      // Key presence is compared before the values. An object on which setTagValue(null) was
      // called is not equal to one where it never was, though both getters return null.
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

    @Override
    public int hashCode() {
      int result = 1;
      // With nothing set: 31*1+0 = 31, then 31*31+0 = 961, then 961*31 + actionId = 29791 +
      // actionId. Int arithmetic wraps on overflow. Objects that are equal have equal getter
      // values and so the same hash.
      result = 31 * result + (getLabTitle() != null ? getLabTitle().hashCode() : 0);
      result = 31 * result + (getTagValue() != null ? getTagValue().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTagFragmentToTagEditFragment(actionId=" + getActionId() + "){"
          + "labTitle=" + getLabTitle()
          + ", tagValue=" + getTagValue()
          + "}";
    }

    @Override
    public int getActionId() {
      // Navigation resolves this resource id to the destination, so it must match an action
      // defined in the navigation resources.
      return R.id.action_tagFragment_to_tagEditFragment;
    }
  }

  /**
   * This direction carries two optional query values with no default other than null, and both are
   * built only from setters on an empty map.
   */
  public static class ActionTagFragmentToNavAccount implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionTagFragmentToNavAccount() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTagFragmentToNavAccount setQueryTag(@Nullable TTag queryTag) {
      this.arguments.put("queryTag", queryTag);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTagFragmentToNavAccount setQueryItem(@Nullable TItem queryItem) {
      this.arguments.put("queryItem", queryItem);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Same rules as the tag edit direction: a null value goes through putParcelable, and a class
      // that is neither Parcelable nor Serializable throws only when a non-null value is sent.
      if (ActionTagFragmentToNavAccount.this.arguments.containsKey("queryTag")) {
        TTag queryTag = (TTag) ActionTagFragmentToNavAccount.this.arguments.get("queryTag");
        if (Parcelable.class.isAssignableFrom(TTag.class) || queryTag == null) {
          __result.putParcelable("queryTag", Parcelable.class.cast(queryTag));
        } else if (Serializable.class.isAssignableFrom(TTag.class)) {
          __result.putSerializable("queryTag", Serializable.class.cast(queryTag));
        } else {
          throw new UnsupportedOperationException(TTag.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("queryTag", null);
      }
      if (ActionTagFragmentToNavAccount.this.arguments.containsKey("queryItem")) {
        TItem queryItem = (TItem) ActionTagFragmentToNavAccount.this.arguments.get("queryItem");
        if (Parcelable.class.isAssignableFrom(TItem.class) || queryItem == null) {
          __result.putParcelable("queryItem", Parcelable.class.cast(queryItem));
        } else if (Serializable.class.isAssignableFrom(TItem.class)) {
          __result.putSerializable("queryItem", Serializable.class.cast(queryItem));
        } else {
          throw new UnsupportedOperationException(TItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Both query keys are always written, so the receiving screen can read either one even if
        // its setter was never called.
        __result.putSerializable("queryItem", null);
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTagFragmentToNavAccount that = (ActionTagFragmentToNavAccount) object;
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
      return "ActionTagFragmentToNavAccount(actionId=" + getActionId() + "){"
          + "queryTag=" + getQueryTag()
          + ", queryItem=" + getQueryItem()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_tagFragment_to_nav_account;
    }
  }
}
