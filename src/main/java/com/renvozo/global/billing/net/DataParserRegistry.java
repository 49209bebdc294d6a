/*
 * Maps model classes to DataParser classes and, under the registry's lock, lazily creates one
 * parser per model class on its first lookup. A parser class must be registered before getParser
 * is called for the model, or getParser throws NullPointerException. Failures from newInstance
 * propagate to the caller.
 */
package com.renvozo.global.billing.net;

import com.res.ANRTrace;

import java.util.HashMap;
import java.util.Map;

public class DataParserRegistry {

    /**
     * Model class to parser class, written by register and replaceParser.
     */
    private final Map<Class, Class<? extends DataParser>> parserClasses = new HashMap<>();
    private final Map<Class, DataParser> parserInstances = new HashMap<>();

    public <T> DataParser getParser(Class<T> modelClass) throws Exception {
        synchronized (this){

            ANRTrace.enter(51166);
            if(parserInstances.get(modelClass) == null) {

                Class<? extends DataParser> parserClazz = parserClasses.get(modelClass);

                if(parserClazz != null){
                    DataParser parser = parserClazz.newInstance();
                    // The cached instance is reused from then on, so a later replaceParser does
                    // not change the parser for a model that has already been looked up.
                    parserInstances.put(modelClass, parser);
                    ANRTrace.exit(51166);
                    return parser;
                } else {
                    NullPointerException e = new NullPointerException("DataParser of the type corresponding to modelclass is not registered");
                    ANRTrace.exit(51166);
                    throw e;
                }
            } else {
                DataParser parser = parserInstances.get(modelClass);
                ANRTrace.exit(51166);
                return parser;
            }
        }
    }

    public <T> void register(Class<T> modelClass, Class<? extends DataParser> dataParser) {
        ANRTrace.enter(51164);
        parserClasses.put(modelClass, dataParser);
        ANRTrace.exit(51164);
    }

    public <T> void replaceParser(Class<T> modelClass, Class<? extends DataParser> dataParser) {
        ANRTrace.enter(51165);
        parserClasses.put(modelClass, dataParser);
        ANRTrace.exit(51165);
    }
}
