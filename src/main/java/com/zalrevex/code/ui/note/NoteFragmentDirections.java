/*
 * Describes the navigation from the note screen to the note-editing screen. It carries an optional
 * title and an optional TNote, and exposes the action's resource id. A caller gets the action from
 * the static factory, chains the setters, and hands it to navigation. Navigation then reads
 * getArguments(), which fills in an empty title and a null note for any value that was not set.
 */
package com.zalrevex.code.ui.note;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.zalrevex.code.R;
import com.zalrevex.code.db.TNote;

import java.io.Serializable;
import java.util.HashMap;

public class NoteFragmentDirections {
    /**
     * Exists only to hold the static factory, so it cannot be instantiated.
     */
    private NoteFragmentDirections() {
    }

    @NonNull
    public static ActionNavNoteToNoteEditFragment actionNavNoteToNoteEditFragment() {
        // Each call returns a new action with no arguments set.
        return new ActionNavNoteToNoteEditFragment();
    }

    public static class ActionNavNoteToNoteEditFragment implements NavDirections {
        /**
         * Keys are "labTitle" and "noteValue". Both start out missing, not holding defaults.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionNavNoteToNoteEditFragment() {
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionNavNoteToNoteEditFragment setLabTitle(@NonNull String labTitle) {
            // Rejects null at run time, whatever the annotation says.
            if (labTitle == null) {
                throw new IllegalArgumentException("Argument \"labTitle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("labTitle", labTitle);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionNavNoteToNoteEditFragment setNoteValue(@Nullable TNote noteValue) {
            // Null is stored as a present key, which equals treats differently from a key that was
            // never set.
            this.arguments.put("noteValue", noteValue);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            // Builds a new Bundle on every call. A title that was never set is written as "", and
            // a note that was never set is written as null under its key.
            Bundle __result = new Bundle();
            if (arguments.containsKey("labTitle")) {
                String labTitle = (String) arguments.get("labTitle");
                __result.putString("labTitle", labTitle);
            } else {
                __result.putString("labTitle", "");
            }
            if (arguments.containsKey("noteValue")) {
                TNote noteValue = (TNote) arguments.get("noteValue");
                // A null note takes the Parcelable branch whatever TNote implements, because
                // casting null succeeds.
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
        public String getLabTitle() {
            // Returns null until setLabTitle is called. Only getArguments puts in the empty-string
            // default.
            return (String) arguments.get("labTitle");
        }

        @Nullable
        @SuppressWarnings("unchecked")
        public TNote getNoteValue() {
            return (com.zalrevex.code.db.TNote) arguments.get("noteValue");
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
            ActionNavNoteToNoteEditFragment that = (ActionNavNoteToNoteEditFragment) object;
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
            // The action id is part of equality, along with whether each key is present and what
            // it holds.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getLabTitle() != null ? getLabTitle().hashCode() : 0);
            result = 31 * result + (getNoteValue() != null ? getNoteValue().hashCode() : 0);
            // With no arguments set, the result is (1·31+0)·31+0 plus the action id, which is 961
            // + actionId.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNavNoteToNoteEditFragment(actionId=" + getActionId() + "){"
                    + "labTitle=" + getLabTitle()
                    + ", noteValue=" + getNoteValue()
                    + "}";
        }

        @Override
        public int getActionId() {
            // The id of the navigation action resource that the navigation graph uses for this
            // transition.
            return R.id.action_nav_note_to_noteEditFragment;
        }
    }
}
