/*
 * Holds the note-editing screen's navigation arguments, a title string and an optional TNote, in
 * an untyped map, and converts them to and from a Bundle and a SavedStateHandle. The static
 * readers always fill both keys, using "" and null as defaults, and reject a title that is present
 * but null. The writers use the same defaults, so reading back a written Bundle or handle gives
 * equal values. A Builder gathers values and copies them into a new instance.
 */
package com.zalrevex.code.ui.note.edit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.zalrevex.code.db.TNote;

import java.io.Serializable;
import java.util.HashMap;

public class NoteEditFragmentArgs implements NavArgs {
    /**
     * Keys are "labTitle" and "noteValue". Whether a key is present counts in equals, not only its
     * value.
     */
    private final HashMap arguments = new HashMap();

    private NoteEditFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private NoteEditFragmentArgs(HashMap argumentsMap) {
        // Copies the Builder's map, so the Builder can keep being changed without affecting this
        // instance.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static NoteEditFragmentArgs fromBundle(@NonNull Bundle bundle) {
        NoteEditFragmentArgs __result = new NoteEditFragmentArgs();
        // Lets the bundle find the TNote class when it rebuilds a parcelled note.
        bundle.setClassLoader(NoteEditFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("labTitle")) {
            String labTitle;
            labTitle = bundle.getString("labTitle");
            // Only a missing title falls back to "". A title key that is present but holds null
            // throws.
            if (labTitle == null) {
                throw new IllegalArgumentException("Argument \"labTitle\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("labTitle", labTitle);
        } else {
            __result.arguments.put("labTitle", "");
        }
        if (bundle.containsKey("noteValue")) {
            // Tests the declared TNote class, not the stored value. A present key holding null
            // yields a null note.
            if (Parcelable.class.isAssignableFrom(TNote.class) || Serializable.class.isAssignableFrom(TNote.class)) {
                TNote noteValue = (TNote) bundle.get("noteValue");
                __result.arguments.put("noteValue", noteValue);
            } else {
                throw new UnsupportedOperationException(TNote.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.arguments.put("noteValue", null);
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static NoteEditFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        NoteEditFragmentArgs __result = new NoteEditFragmentArgs();
        // Follows fromBundle's defaults and null rule, but takes values as stored, with no class
        // loader or type check.
        if (savedStateHandle.contains("labTitle")) {
            String labTitle;
            labTitle = (String) savedStateHandle.get("labTitle");
            if (labTitle == null) {
                throw new IllegalArgumentException("Argument \"labTitle\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("labTitle", labTitle);
        } else {
            __result.arguments.put("labTitle", "");
        }
        if (savedStateHandle.contains("noteValue")) {
            TNote noteValue;
            noteValue = (TNote) savedStateHandle.get("noteValue");
            __result.arguments.put("noteValue", noteValue);
        } else {
            __result.arguments.put("noteValue", null);
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getLabTitle() {
        // Non-null for instances from the static readers. A Builder-built instance whose title was
        // never set returns null.
        return (String) arguments.get("labTitle");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public TNote getNoteValue() {
        return (com.zalrevex.code.db.TNote) arguments.get("noteValue");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        // Always writes both keys: "" for a missing title, and null for a missing note.
        Bundle __result = new Bundle();
        if (arguments.containsKey("labTitle")) {
            String labTitle = (String) arguments.get("labTitle");
            __result.putString("labTitle", labTitle);
        } else {
            __result.putString("labTitle", "");
        }
        if (arguments.containsKey("noteValue")) {
            TNote noteValue = (TNote) arguments.get("noteValue");
            // Because of the null test, a null note is stored through putParcelable even if TNote
            // is only Serializable.
            if (Parcelable.class.isAssignableFrom(TNote.class) || noteValue == null) {
                __result.putParcelable("noteValue", Parcelable.class.cast(noteValue));
            } else if (Serializable.class.isAssignableFrom(TNote.class)) {
                __result.putSerializable("noteValue", Serializable.class.cast(noteValue));
            } else {
                throw new UnsupportedOperationException(TNote.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.putSerializable("noteValue", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // Writes the same keys and defaults as toBundle into a new handle.
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("labTitle")) {
            String labTitle = (String) arguments.get("labTitle");
            __result.set("labTitle", labTitle);
        } else {
            __result.set("labTitle", "");
        }
        if (arguments.containsKey("noteValue")) {
            TNote noteValue = (TNote) arguments.get("noteValue");
            if (Parcelable.class.isAssignableFrom(TNote.class) || noteValue == null) {
                __result.set("noteValue", Parcelable.class.cast(noteValue));
            } else if (Serializable.class.isAssignableFrom(TNote.class)) {
                __result.set("noteValue", Serializable.class.cast(noteValue));
            } else {
                throw new UnsupportedOperationException(TNote.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.set("noteValue", null);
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
        NoteEditFragmentArgs that = (NoteEditFragmentArgs) object;
        // Compares presence first, then value, for each key. An instance with no title set differs
        // from one holding "".
        if (arguments.containsKey("labTitle") != that.arguments.containsKey("labTitle")) {
            return false;
        }
        if (getLabTitle() != null ? !getLabTitle().equals(that.getLabTitle()) : that.getLabTitle() != null) {
            return false;
        }
        if (arguments.containsKey("noteValue") != that.arguments.containsKey("noteValue")) {
            return false;
        }
        if (getNoteValue() != null ? !getNoteValue().equals(that.getNoteValue()) : that.getNoteValue() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // An instance with title "" and a null note hashes to (1·31+0)·31+0 = 961.
        result = 31 * result + (getLabTitle() != null ? getLabTitle().hashCode() : 0);
        result = 31 * result + (getNoteValue() != null ? getNoteValue().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NoteEditFragmentArgs{"
                + "labTitle=" + getLabTitle()
                + ", noteValue=" + getNoteValue()
                + "}";
    }

    public static final class Builder {
        /**
         * Starts empty or as a copy of an existing instance, and applies no defaults until the
         * result is written out with toBundle or toSavedStateHandle.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(NoteEditFragmentArgs original) {
            // Copies the entries, so the original instance is not changed by later setters.
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        @NonNull
        public NoteEditFragmentArgs build() {
            NoteEditFragmentArgs result = new NoteEditFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setLabTitle(@NonNull String labTitle) {
            // Checked at run time, so a null title throws even though the parameter is annotated
            // non-null.
            if (labTitle == null) {
                throw new IllegalArgumentException("Argument \"labTitle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("labTitle", labTitle);
            return this;
        }

        @NonNull
        public Builder setNoteValue(@Nullable TNote noteValue) {
            // Stores null as a present key, which is distinct in equals from a note that was never
            // set.
            this.arguments.put("noteValue", noteValue);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getLabTitle() {
            return (String) arguments.get("labTitle");
        }

        @Nullable
        @SuppressWarnings("unchecked")
        public TNote getNoteValue() {
            return (com.zalrevex.code.db.TNote) arguments.get("noteValue");
        }
    }
}
