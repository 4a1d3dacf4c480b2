// Stand-in for the common-info (contacts) framework that the host app ships: called members only.
package com.meituan.android.contacts.strategy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Runs a page's checker: the checker method marked {@link CommonInfoCheckerType} with a field's
 * key gets the field's values (as many as it takes, missing ones null). A field with no check passes.
 */
public class CommonInfoCheckStrategy {
    private final Object checker;

    public CommonInfoCheckStrategy(Object checker) {
        this.checker = checker;
    }

    public CheckResult check(String key, String... values) {
        if (checker == null || key == null) {
            return new CommonInfoCheckResult(true);
        }
        for (Method method : checker.getClass().getMethods()) {
            CommonInfoCheckerType type = method.getAnnotation(CommonInfoCheckerType.class);
            if (type == null || !key.equals(type.value())) {
                continue;
            }
            Object[] args = new Object[method.getParameterTypes().length];
            for (int i = 0; i < args.length && values != null && i < values.length; i++) {
                args[i] = values[i];
            }
            try {
                Object result = method.invoke(checker, args);
                return result instanceof CheckResult ? (CheckResult) result : new CommonInfoCheckResult(true);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException(e.getCause());
            }
        }
        return new CommonInfoCheckResult(true);
    }

    public ValidationResult validate(String key, String... values) {
        CheckResult result = check(key, values);
        if (result instanceof ValidationResult) {
            return (ValidationResult) result;
        }
        return new ValidationResult(result.passed, result.message, result.type, result.toast);
    }
}
