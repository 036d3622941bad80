#!/usr/bin/env bash
# ./run.sh test   builds the game and runs every test
# ./run.sh start  builds the game and plays it in Robolectric from commands on standard input
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update
  apt-get install -y aapt android-framework-res
fi
case "${1:-}" in
  test) mvn -B test ;;
  start) mvn -q -B test-compile exec:java -Dexec.mainClass=com.cylavo.ironRushers.GameStart \
           -Dexec.classpathScope=test -Dexec.cleanupDaemonThreads=false ;;
  *) echo "usage: ./run.sh test|start" >&2; exit 2 ;;
esac
