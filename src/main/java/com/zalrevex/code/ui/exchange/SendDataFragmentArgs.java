package com.zalrevex.code.ui.exchange;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SendDataFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private SendDataFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private SendDataFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static SendDataFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SendDataFragmentArgs __result = new SendDataFragmentArgs();
        bundle.setClassLoader(SendDataFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("device")) {
            BluetoothDevice device = (BluetoothDevice) bundle.get("device");
            if (device == null) {
                throw new IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("device", device);
        } else {
            throw new IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public BluetoothDevice getDevice() {
        return (BluetoothDevice) arguments.get("device");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("device")) {
            BluetoothDevice device = (BluetoothDevice) arguments.get("device");
            __result.putParcelable("device", Parcelable.class.cast(device));
        }
        return __result;
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull BluetoothDevice device) {
            if (device == null) {
                throw new IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("device", device);
        }

        @NonNull
        public SendDataFragmentArgs build() {
            SendDataFragmentArgs result = new SendDataFragmentArgs(arguments);
            return result;
        }
    }
}
