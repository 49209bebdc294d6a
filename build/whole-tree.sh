#!/usr/bin/env bash
# The whole tree, the left-out files included: kotlinc, then javac, over every file of src/main/java (with
# stubs/ and the generated R), against the build's classpath. It never fails; it prints the errors left in
# each top folder (app/<x>, com/<maker>/<x>, ...), the figure every part works down.
#   build/whole-tree.sh                  the figures; the logs stay in target/whole/
#   build/whole-tree.sh --update-left-out  instead rewrites left-out.txt: the files that compile now come off it
#                                        (kotlinc and javac over all files, those that fail dropped round by
#                                        round until none is left); it names each file that was off the
#                                        list and goes on it (a new class that cannot compile yet).
set -uo pipefail
cd "$(dirname "$0")/.."
out=target/whole
mvn -q -B generate-sources >/dev/null || { echo "generate-sources failed (aapt?)"; exit 1; }
mvn -q -B dependency:build-classpath -DincludeScope=compile -Dmdep.outputFile=target/cp.txt >/dev/null
mvn -q -B -f build/kotlinc/pom.xml dependency:build-classpath -Dmdep.outputFile="$PWD/target/kotlinc-cp.txt" >/dev/null
rm -rf "$out"; mkdir -p "$out/kotlin" "$out/java"
CP="target/classes:$(cat target/cp.txt)"
roots=(src/main/java target/generated-sources/r); [ -d stubs ] && roots+=(stubs)
JAVAC=(javac -J-Xmx8g -nowarn -proc:none -encoding UTF-8 -source 8 -target 8 -Xmaxerrs 1000000 -XDshould-stop.ifError=FLOW)

find "${roots[@]}" -name '*.java' 2>/dev/null | sort > "$out/java.txt"
if [ "${1:-}" != "--update-left-out" ]; then
java -Xmx8g -cp "$(cat target/kotlinc-cp.txt)" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -Xnullability-annotations=@android.annotation:warn \
  -jvm-target 1.8 -nowarn -cp "$CP" -d "$out/kotlin" "${roots[@]}" > "$out/kotlinc.log" 2>&1
"${JAVAC[@]}" -cp "$out/kotlin:$CP" -d "$out/java" @"$out/java.txt" > "$out/javac.log" 2>&1

python3 - "$out" <<'PY'
import re, sys, collections
out = sys.argv[1]
count = collections.Counter(); files = collections.defaultdict(set)
for log in ('kotlinc.log', 'javac.log'):
    for line in open(f'{out}/{log}', errors='replace'):
        m = re.match(r'(?:src/main/java/)?((?:stubs/)?[^:\s]+\.(?:java|kt)):\d+(?::\d+)?: error:', line)
        if not m: continue
        p = m.group(1).split('/')
        key = '/'.join(p[:3] if p[0] == 'com' else p[:2]) if len(p) > 2 else p[0]
        count[key] += 1; files[key].add(m.group(1))
print(f'{"folder":40} {"errors":>8} {"files":>6}')
for k, n in sorted(count.items(), key=lambda kv: -kv[1]):
    print(f'{k:40} {n:>8} {len(files[k]):>6}')
print(f'{"total":40} {sum(count.values()):>8} {sum(len(v) for v in files.values()):>6}')
PY
fi

if [ "${1:-}" = "--update-left-out" ]; then
  # Start from every file (in the build or on the list) and drop, round by round, those that fail: kotlinc
  # over the Kotlin files with the Java files as sources, then javac over the Java files with kotlinc's classes.
  find src/main/java -name '*.kt' | sort > "$out/kt.txt"
  sed -n '/^src\/main\/java\//p' "$out/java.txt" > "$out/set.txt"
  gen=(); for r in "${roots[@]:1}"; do while IFS= read -r f; do gen+=("$f"); done < <(find "$r" -name '*.java'); done
  while :; do
    while [ -s "$out/kt.txt" ]; do
      rm -rf "$out/iter-kt"; mkdir -p "$out/iter-kt"
      java -Xmx8g -cp "$(cat target/kotlinc-cp.txt)" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -Xnullability-annotations=@android.annotation:warn \
        -jvm-target 1.8 -nowarn -cp "$CP" -d "$out/iter-kt" @"$out/kt.txt" @"$out/set.txt" "${gen[@]}" > "$out/iter-kt.log" 2>&1
      grep -oE '^src/main/java/[^:]+\.kt' "$out/iter-kt.log" | sort -u > "$out/bad.txt"
      [ -s "$out/bad.txt" ] || break
      comm -23 "$out/kt.txt" "$out/bad.txt" > "$out/kt2.txt"; mv "$out/kt2.txt" "$out/kt.txt"
    done
    [ -s "$out/kt.txt" ] || rm -rf "$out/iter-kt"
    rm -rf "$out/iter"; mkdir -p "$out/iter"
    "${JAVAC[@]}" -cp "$out/iter-kt:$CP" -d "$out/iter" @"$out/set.txt" "${gen[@]}" > "$out/iter.log" 2>&1
    grep -oE '^(src/main/java|stubs|target)/[^:]+\.java' "$out/iter.log" | sort -u > "$out/bad.txt"
    [ -s "$out/bad.txt" ] || break
    grep -qvE '^src/main/java/' "$out/bad.txt" && { echo "stubs/ or generated sources fail to compile:"; grep -vE '^src/main/java/' "$out/bad.txt"; exit 1; }
    comm -23 "$out/set.txt" "$out/bad.txt" > "$out/set2.txt"; mv "$out/set2.txt" "$out/set.txt"
  done
  # every file that failed is on the new list; one that was off the list before is named (a new class that
  # cannot compile yet belongs there; a file that was in the build and fails now is a fault to mend)
  comm -23 <(find src/main/java -name '*.java' -o -name '*.kt' | sed 's#^src/main/java/##' | sort) \
    <(cat "$out/set.txt" "$out/kt.txt" | sed 's#^src/main/java/##' | sort) > "$out/left-out.new"
  comm -13 <(grep -v '^#' left-out.txt | sort) "$out/left-out.new" | sed 's/^/newly left out: /'
  echo "left-out.txt: $(grep -c . left-out.txt) -> $(grep -c . "$out/left-out.new") files"
  cp "$out/left-out.new" left-out.txt
fi
exit 0
