package com.zalrevex.lib.lock
