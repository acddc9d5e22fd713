package j$.util.stream;

import j$.util.OptionalConversions;
import j$.util.Spliterator$Wrapper;
import j$.util.function.BiConsumer$VivifiedWrapper;
import j$.util.function.BiFunction$VivifiedWrapper;
import j$.util.function.Consumer$VivifiedWrapper;
import j$.util.function.Function$VivifiedWrapper;
import j$.util.function.IntFunction$VivifiedWrapper;
import j$.util.function.Supplier$VivifiedWrapper;
import j$.util.function.ToDoubleFunction$VivifiedWrapper;
import j$.util.function.ToIntFunction$VivifiedWrapper;
import j$.util.function.ToLongFunction$VivifiedWrapper;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Optional;
import java.util.Spliterator;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

/**
 * Adapts a j$.util.stream.Stream to java.util.stream.Stream. Each functional argument is converted
 * to its j$ counterpart, and each stream result is wrapped again, so chained calls keep going
 * through a wrapper.
 */
public final class Stream$Wrapper implements java.util.stream.Stream {
    final Stream wrappedValue;

    private Stream$Wrapper(Stream stream) {
        this.wrappedValue = stream;
    }

    /**
     * Null maps to null, so a null stream passes through unwrapped instead of being wrapped.
     */
    public static Stream$Wrapper convert(Stream stream) {
        if (stream == null) {
            return null;
        }
        return new Stream$Wrapper(stream);
    }

    @Override
    public final boolean allMatch(Predicate predicate) {
        return this.wrappedValue.allMatch$3(Supplier$VivifiedWrapper.convert(predicate));
    }

    @Override
    public final boolean anyMatch(Predicate predicate) {
        return this.wrappedValue.anyMatch$3(Supplier$VivifiedWrapper.convert(predicate));
    }

    @Override
    public final void close() {
        this.wrappedValue.close();
    }

    @Override
    public final Object collect(Supplier supplier, BiConsumer biConsumer, BiConsumer biConsumer2) {
        // A null supplier stays null rather than being wrapped. The two consumers go through
        // convert.
        return this.wrappedValue.collect(supplier == null ? null : new Supplier$VivifiedWrapper(supplier), BiConsumer$VivifiedWrapper.convert(biConsumer), BiConsumer$VivifiedWrapper.convert(biConsumer2));
    }

    @Override
    public final Object collect(java.util.stream.Collector collector) {
        return this.wrappedValue.collect(Collector$VivifiedWrapper.convert(collector));
    }

    @Override
    public final long count() {
        return this.wrappedValue.count();
    }

    @Override
    public final java.util.stream.Stream distinct() {
        // Every operation that returns a Stream is wrapped again through convert, so the caller
        // keeps a java.util.stream.Stream view.
        return convert(this.wrappedValue.distinct());
    }

    @Override
    public final java.util.stream.Stream filter(Predicate predicate) {
        return convert(this.wrappedValue.filter(Supplier$VivifiedWrapper.convert(predicate)));
    }

    @Override
    public final Optional findAny() {
        // The j$ Optional result is converted to java.util.Optional.
        return OptionalConversions.convert(this.wrappedValue.findAny());
    }

    @Override
    public final Optional findFirst() {
        return OptionalConversions.convert(this.wrappedValue.findFirst());
    }

    @Override
    public final java.util.stream.Stream flatMap(Function function) {
        return convert(this.wrappedValue.flatMap(Function$VivifiedWrapper.convert(function)));
    }

    @Override
    public final java.util.stream.DoubleStream flatMapToDouble(Function function) {
        // Primitive-stream results go to the matching primitive wrapper, not to convert.
        return DoubleStream$Wrapper.convert(this.wrappedValue.flatMapToDouble(Function$VivifiedWrapper.convert(function)));
    }

    @Override
    public final java.util.stream.IntStream flatMapToInt(Function function) {
        return IntStream$Wrapper.convert(this.wrappedValue.flatMapToInt(Function$VivifiedWrapper.convert(function)));
    }

    @Override
    public final java.util.stream.LongStream flatMapToLong(Function function) {
        return LongStream$Wrapper.convert(this.wrappedValue.flatMapToLong(Function$VivifiedWrapper.convert(function)));
    }

    @Override
    public final void forEach(Consumer consumer) {
        this.wrappedValue.forEach(Consumer$VivifiedWrapper.convert(consumer));
    }

    @Override
    public final void forEachOrdered(Consumer consumer) {
        this.wrappedValue.forEachOrdered(Consumer$VivifiedWrapper.convert(consumer));
    }

    @Override
    public final boolean isParallel() {
        return this.wrappedValue.isParallel();
    }

    @Override
    public final Iterator iterator() {
        // Both interfaces use java.util.Iterator, so the iterator is returned as it is.
        return this.wrappedValue.iterator();
    }

    @Override
    public final java.util.stream.Stream limit(long maxSize) {
        return convert(this.wrappedValue.limit(maxSize));
    }

    @Override
    public final java.util.stream.Stream map(Function function) {
        return convert(this.wrappedValue.map(Function$VivifiedWrapper.convert(function)));
    }

    @Override
    public final java.util.stream.DoubleStream mapToDouble(ToDoubleFunction toDoubleFunction) {
        return DoubleStream$Wrapper.convert(this.wrappedValue.mapToDouble(ToDoubleFunction$VivifiedWrapper.convert(toDoubleFunction)));
    }

    @Override
    public final java.util.stream.IntStream mapToInt(ToIntFunction toIntFunction) {
        return IntStream$Wrapper.convert(this.wrappedValue.mapToInt(ToIntFunction$VivifiedWrapper.convert(toIntFunction)));
    }

    @Override
    public final java.util.stream.LongStream mapToLong(ToLongFunction toLongFunction) {
        return LongStream$Wrapper.convert(this.wrappedValue.mapToLong(ToLongFunction$VivifiedWrapper.convert(toLongFunction)));
    }

    @Override
    public final Optional max(Comparator comparator) {
        // Both interfaces use java.util.Comparator, so the comparator is passed unconverted. The
        // same holds for sorted(Comparator).
        return OptionalConversions.convert(this.wrappedValue.max(comparator));
    }

    @Override
    public final Optional min(Comparator comparator) {
        return OptionalConversions.convert(this.wrappedValue.min(comparator));
    }

    @Override
    public final boolean noneMatch(Predicate predicate) {
        return this.wrappedValue.noneMatch$3(Supplier$VivifiedWrapper.convert(predicate));
    }

    @Override
    public final java.util.stream.BaseStream onClose(Runnable runnable) {
        // The Runnable is passed unchanged, and the result is wrapped as a BaseStream rather than
        // a Stream. parallel, sequential and unordered follow the same pattern.
        return BaseStream$Wrapper.convert(this.wrappedValue.onClose(runnable));
    }

    @Override
    public final java.util.stream.BaseStream parallel() {
        return BaseStream$Wrapper.convert(this.wrappedValue.parallel());
    }

    @Override
    public final java.util.stream.Stream peek(Consumer consumer) {
        return convert(this.wrappedValue.peek(Consumer$VivifiedWrapper.convert(consumer)));
    }

    @Override
    public final Object reduce(Object obj, BiFunction biFunction, BinaryOperator binaryOperator) {
        // A null combiner is passed as null rather than wrapped. The BiFunction goes through
        // convert.
        return this.wrappedValue.reduce(obj, BiFunction$VivifiedWrapper.convert(biFunction), binaryOperator == null ? null : new Supplier$VivifiedWrapper(binaryOperator));
    }

    @Override
    public final Object reduce(Object obj, BinaryOperator binaryOperator) {
        return this.wrappedValue.reduce(obj, binaryOperator == null ? null : new Supplier$VivifiedWrapper(binaryOperator));
    }

    @Override
    public final Optional reduce(BinaryOperator binaryOperator) {
        // Null handling is the same as in the other reduce forms. The result is converted to
        // java.util.Optional.
        return OptionalConversions.convert(this.wrappedValue.reduce(binaryOperator == null ? null : new Supplier$VivifiedWrapper(binaryOperator)));
    }

    @Override
    public final java.util.stream.BaseStream sequential() {
        return BaseStream$Wrapper.convert(this.wrappedValue.sequential());
    }

    @Override
    public final java.util.stream.Stream skip(long n) {
        return convert(this.wrappedValue.skip(n));
    }

    @Override
    public final java.util.stream.Stream sorted() {
        return convert(this.wrappedValue.sorted());
    }

    @Override
    public final java.util.stream.Stream sorted(Comparator comparator) {
        return convert(this.wrappedValue.sorted(comparator));
    }

    @Override
    public final Spliterator spliterator() {
        // The spliterator is converted through Spliterator$Wrapper to the java.util form.
        return Spliterator$Wrapper.convert(this.wrappedValue.spliterator());
    }

    @Override
    public final Object[] toArray() {
        // Arrays need no conversion and are returned directly.
        return this.wrappedValue.toArray();
    }

    @Override
    public final Object[] toArray(IntFunction intFunction) {
        return this.wrappedValue.toArray(IntFunction$VivifiedWrapper.convert(intFunction));
    }

    @Override
    public final java.util.stream.BaseStream unordered() {
        return BaseStream$Wrapper.convert(this.wrappedValue.unordered());
    }
}
