#!/usr/bin/env bash
# Starts the app under Robolectric on the JSON files of a data folder and shows what the screen shows.
# usage: ./start.sh phone|tv [DATA_FOLDER] [CLICK...]   (default folder: examples/data; each CLICK is the
# text or description of a control to click, in turn, type:TEXT to type TEXT in the text field, or back
# to press Back)
set -euo pipefail
cd "$(dirname "$0")"
mode=${1:-phone}
data=$(cd "${2:-examples/data}" && pwd)
clicks=$(IFS="|"; echo "${*:3}")
mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dstart.mode="$mode" -Dstart.data="$data" -Dstart.click="$clicks"
cat "target/start/$mode.txt"
echo "screenshot: target/start/$mode.png"
