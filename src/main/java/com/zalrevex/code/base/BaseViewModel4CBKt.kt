package com.zalrevex.code.base
