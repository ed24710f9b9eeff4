// Stand-in for Forge 47, not its code: a config's values, read from a TOML file by night-config.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

public class ForgeConfigSpec {

    private final List<EnumValue<?>> values;
    private CommentedFileConfig config;

    private ForgeConfigSpec(List<EnumValue<?>> values) {
        this.values = values;
    }

    /** Reads the file, writing each value that it lacks with its default and comment. */
    public void load(CommentedFileConfig file) {
        file.load();
        boolean added = false;
        for (EnumValue<?> value : values) {
            if (file.contains(value.path)) continue;
            file.set(value.path, value.defaultValue.name());
            file.setComment(value.path, value.comment);
            added = true;
        }
        if (added) file.save();
        this.config = file;
    }

    public static class EnumValue<T extends Enum<T>> {
        private final List<String> path;
        private final T defaultValue;
        private final String comment;
        private ForgeConfigSpec spec;

        private EnumValue(List<String> path, T defaultValue, String comment) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
        }

        public T get() {
            if (spec == null || spec.config == null) throw new IllegalStateException("Cannot get config value before config is loaded");
            // Needs the exact constant name and throws on any other; Forge reads enum names
            // ignoring case and corrects an unknown name to the default when the file loads.
            return Enum.valueOf(defaultValue.getDeclaringClass(), spec.config.<String>get(path));
        }
    }

    public static class Builder {
        private final List<String> section = new ArrayList<>();
        private final List<EnumValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder push(String name) {
            section.add(name);
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public <T extends Enum<T>> EnumValue<T> defineEnum(String name, T defaultValue) {
            List<String> path = new ArrayList<>(section);
            path.add(name);
            EnumValue<T> value = new EnumValue<>(path, defaultValue, comment);
            comment = null;
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec(List.copyOf(values));
            values.forEach(value -> value.spec = spec);
            return spec;
        }
    }
}
