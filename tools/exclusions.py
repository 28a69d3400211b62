#!/usr/bin/env python3
"""Recomputes excluded-sources.txt: compiles, adds each source file that has a compile error to the list,
and repeats until the rest compiles. Run from the project's root: python3 tools/exclusions.py [--reset]
(--reset starts from an empty list; without it, the list only grows)."""
import os
import re
import subprocess
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, 'excluded-sources.txt')
SRC = os.path.join(ROOT, 'src', 'main', 'java')
LAID_OUT = os.path.join(ROOT, 'target', 'src')
KOTLIN_ERROR = re.compile(r'^\[ERROR\] (?:e: )?(?:file://)?(/[^:]+\.(?:kt|java)):\d+:\d+ ')
JAVA_ERROR = re.compile(r'^\[ERROR\] (/[^:]+\.java):\[\d+,\d+\] ')
# a compiler crash on one file
CRASH = re.compile(r'^\[ERROR\] .*Exception: Somewhere in file (/\S+\.(?:kt|java))')


def source_path(path):
    """The path relative to src/main/java of a compiled file, or None for one that isn't there."""
    for base in (LAID_OUT, SRC):
        if path.startswith(base + os.sep):
            return os.path.relpath(path, base)
    real = os.path.realpath(path)
    if real.startswith(SRC + os.sep):
        return os.path.relpath(real, SRC)
    return None


def main():
    excluded = set()
    if '--reset' not in sys.argv and os.path.exists(LIST):
        excluded = {l.strip() for l in open(LIST) if l.strip()}
    round_no = 0
    while True:
        round_no += 1
        with open(LIST, 'w') as f:
            f.write(''.join(p + '\n' for p in sorted(excluded)))
        r = subprocess.run(['mvn', '-B', '-o', 'compile'], cwd=ROOT, capture_output=True, text=True)
        if r.returncode == 0:
            print(f'round {round_no}: compiles; {len(excluded)} files excluded')
            return 0
        failing, elsewhere = set(), set()
        for line in r.stdout.splitlines():
            m = KOTLIN_ERROR.match(line) or JAVA_ERROR.match(line) or CRASH.match(line)
            if m:
                rel = source_path(m.group(1))
                (failing if rel else elsewhere).add(rel or m.group(1))
        failing -= excluded
        print(f'round {round_no}: {len(failing)} more files with errors', flush=True)
        if elsewhere:
            print('errors outside src/main/java (mend these by hand):', *sorted(elsewhere), sep='\n  ')
        if not failing:
            sys.stdout.write('\n'.join(r.stdout.splitlines()[-40:]) + '\n')
            return 1
        excluded |= failing


if __name__ == '__main__':
    sys.exit(main())
