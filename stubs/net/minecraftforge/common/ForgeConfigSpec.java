// Stand-in for Forge's config: a value read from TOML is kept when valid, else the default.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /**
     * Only reads the file; Forge also writes corrected values back to it.
     */
    public void load(Path file) {
        Config config = new TomlParser().parse(file, FileNotFoundAction.READ_NOTHING);
        for (ConfigValue<?> value : values) value.load(config.get(value.path));
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();

        /**
         * The comment is dropped here, while Forge keeps it for the config file.
         */
        public Builder comment(String comment) {
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(path, defaultValue));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(path, defaultValue, o -> o instanceof Integer i && i >= min && i <= max));
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(path, defaultValue, o -> o instanceof List<?> list && list.stream().allMatch(elementValidator)));
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(List.copyOf(values));
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final String path;
        private final T defaultValue;
        private final Predicate<Object> validator;
        private T value;

        ConfigValue(String path, T defaultValue, Predicate<Object> validator) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.validator = validator;
        }

        @SuppressWarnings("unchecked")
        void load(Object read) {
            value = validator.test(read) ? (T) read : defaultValue;
        }

        @Override
        public T get() {
            return value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, boolean defaultValue) {
            super(path, defaultValue, Boolean.class::isInstance);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(String path, int defaultValue, Predicate<Object> validator) {
            super(path, defaultValue, validator);
        }
    }
}
