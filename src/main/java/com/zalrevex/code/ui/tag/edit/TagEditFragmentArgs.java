/*
 * Holds the title and optional tag passed to the tag edit screen, and converts them to and from a
 * Bundle and a SavedStateHandle. Both readers fill the map with both keys, using an empty title
 * and a null tag when a key is missing, and reject a title key that is present with a null value.
 * The writers emit the same keys and fallbacks as the sending direction class. A nested Builder
 * collects values in its own map and copies them into a new instance on build.
 */
package com.zalrevex.code.ui.tag.edit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.zalrevex.code.db.TTag;

import java.io.Serializable;
import java.util.HashMap;

public class TagEditFragmentArgs implements NavArgs {
  /**
   * After fromBundle or fromSavedStateHandle this map always holds both keys. Only a Builder-made
   * instance can lack one.
   */
  private final HashMap arguments = new HashMap();

  private TagEditFragmentArgs() {
  }

  /**
   * Entries are copied, so later changes to the Builder's map do not reach this instance. The
   * stored objects themselves are shared, not copied.
   */
  private TagEditFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static TagEditFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TagEditFragmentArgs __result = new TagEditFragmentArgs();
    // The class loader is set before reading so that a Parcelable TTag can be rebuilt with the
    // app's classes.
    bundle.setClassLoader(TagEditFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("labTitle")) {
      String labTitle;
      labTitle = bundle.getString("labTitle");
      // A key that is present but null is rejected, whereas a missing key gets the empty-string
      // fallback.
      if (labTitle == null) {
        throw new IllegalArgumentException("Argument \"labTitle\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("labTitle", labTitle);
    } else {
      // This is the same fallback the sender writes: an empty string.
      __result.arguments.put("labTitle", "");
    }
    if (bundle.containsKey("tagValue")) {
      TTag tagValue;
      // The check is on TTag's class. bundle.get returns whichever form was stored, Parcelable or
      // Serializable, and the cast to TTag accepts both.
      if (Parcelable.class.isAssignableFrom(TTag.class) || Serializable.class.isAssignableFrom(TTag.class)) {
        tagValue = (TTag) bundle.get("tagValue");
      } else {
        throw new UnsupportedOperationException(TTag.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("tagValue", tagValue);
    } else {
      // A missing tag becomes null, matching the null entry the sender writes when no tag was set.
      __result.arguments.put("tagValue", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static TagEditFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    TagEditFragmentArgs __result = new TagEditFragmentArgs();
    if (savedStateHandle.contains("labTitle")) {
      String labTitle;
      // The title rules are the same as in fromBundle: null under a present key throws, and a
      // missing key gives "".
      labTitle = savedStateHandle.get("labTitle");
      if (labTitle == null) {
        throw new IllegalArgumentException("Argument \"labTitle\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("labTitle", labTitle);
    } else {
      __result.arguments.put("labTitle", "");
    }
    if (savedStateHandle.contains("tagValue")) {
      TTag tagValue;
      // No Parcelable or Serializable check happens on this path. The stored object is returned
      // with an unchecked assignment to TTag.
      tagValue = savedStateHandle.get("tagValue");
      __result.arguments.put("tagValue", tagValue);
    } else {
      __result.arguments.put("tagValue", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getLabTitle() {
    // This is non-null for instances from either reader, which always store a title, but returns
    // null for a Builder-built instance where setLabTitle was never called.
    return (String) arguments.get("labTitle");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public TTag getTagValue() {
    return (TTag) arguments.get("tagValue");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (TagEditFragmentArgs.this.arguments.containsKey("labTitle")) {
      String labTitle = (String) TagEditFragmentArgs.this.arguments.get("labTitle");
      __result.putString("labTitle", labTitle);
    } else {
      __result.putString("labTitle", "");
    }
    if (TagEditFragmentArgs.this.arguments.containsKey("tagValue")) {
      TTag tagValue = (TTag) TagEditFragmentArgs.this.arguments.get("tagValue");
      // A null tag always takes the Parcelable branch, because casting null succeeds whatever TTag
      // implements.
      if (Parcelable.class.isAssignableFrom(TTag.class) || tagValue == null) {
        __result.putParcelable("tagValue", Parcelable.class.cast(tagValue));
      } else if (Serializable.class.isAssignableFrom(TTag.class)) {
        __result.putSerializable("tagValue", Serializable.class.cast(tagValue));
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
  public SavedStateHandle toSavedStateHandle() {
    // Writes the same keys and fallbacks as toBundle, so fromSavedStateHandle reads the result
    // back under the same rules.
    SavedStateHandle __result = new SavedStateHandle();
    if (TagEditFragmentArgs.this.arguments.containsKey("labTitle")) {
      String labTitle = (String) TagEditFragmentArgs.this.arguments.get("labTitle");
      __result.set("labTitle", labTitle);
    } else {
      __result.set("labTitle", "");
    }
    if (TagEditFragmentArgs.this.arguments.containsKey("tagValue")) {
      TTag tagValue = (TTag) TagEditFragmentArgs.this.arguments.get("tagValue");
      if (Parcelable.class.isAssignableFrom(TTag.class) || tagValue == null) {
        __result.set("tagValue",  Parcelable.class.cast(tagValue));
      } else if (Serializable.class.isAssignableFrom(TTag.class)) {
        __result.set("tagValue", Serializable.class.cast(tagValue));
      } else {
        throw new UnsupportedOperationException(TTag.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("tagValue", null);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    TagEditFragmentArgs that = (TagEditFragmentArgs) object;
    // Unlike the direction classes, there is no action id to compare here. Only key presence and
    // values decide equality.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For the usual empty state, title "" (hash 0) and tag null: 31*1+0 = 31, then 31*31+0 = 961.
    result = 31 * result + (getLabTitle() != null ? getLabTitle().hashCode() : 0);
    result = 31 * result + (getTagValue() != null ? getTagValue().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TagEditFragmentArgs{"
        + "labTitle=" + getLabTitle()
        + ", tagValue=" + getTagValue()
        + "}";
  }

  /**
   * Starts either empty or as a copy of existing args, and can be changed and built repeatedly.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    public Builder(@NonNull TagEditFragmentArgs original) {
      // The entries are copied, so setters on this Builder leave the original args unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TagEditFragmentArgs build() {
      // The constructor copies the map, so later setter calls on this Builder do not alter args
      // that were already built.
      TagEditFragmentArgs result = new TagEditFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLabTitle(@NonNull String labTitle) {
      if (labTitle == null) {
        throw new IllegalArgumentException("Argument \"labTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("labTitle", labTitle);
      return this;
    }

    @NonNull
    public Builder setTagValue(@Nullable TTag tagValue) {
      // Null is stored as a present key, just as the direction's setter stores it.
      this.arguments.put("tagValue", tagValue);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLabTitle() {
      // Returns null when no title has been set on this Builder, including a new, empty one.
      return (String) arguments.get("labTitle");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public TTag getTagValue() {
      return (TTag) arguments.get("tagValue");
    }
  }
}
