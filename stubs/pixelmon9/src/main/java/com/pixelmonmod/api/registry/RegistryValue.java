// Stand-in for the Pixelmon 9 API's RegistryValue: only the members the plug-in calls.
package com.pixelmonmod.api.registry;

import java.util.Optional;

public class RegistryValue<T> {
    private final T value;

    public RegistryValue(T value) {
        this.value = value;
    }

    public Optional<T> getValue() {
        return Optional.ofNullable(value);
    }
}
